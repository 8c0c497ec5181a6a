package org.miriRel.database.dao;

import java.util.List;

import org.miriRel.database.model.TableURL;

/**
 * URL reads by URN id or URL string, and the URL writes.
 */
public interface UrlDaoIf {
    List<TableURL> getUrlsByUrnId(long urnId);

    List<TableURL> getFaultyUrlsByUrnId(long urnId);

    int getNumberOfFaultyUrlsByUrnId(long urnId);

    int getNumberOfUrlsByUrnId(long urnId);

    void updateUrl(TableURL url, String urlStr);

    void insertUrl(TableURL url);

    void deleteUrl(String urlStr);

    List<TableURL> getUrlsByUrl(String urlStr);

    TableURL getUrlByUrl(String urlStr);
}
