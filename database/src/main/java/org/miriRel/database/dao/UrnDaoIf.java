package org.miriRel.database.dao;

import java.util.List;

import org.miriRel.database.model.TableURN;

/**
 * URN reads by id, namespace or URN string, with the reserved and registered filters, and the URN
 * writes.
 */
public interface UrnDaoIf {
    List<TableURN> getUrnsByUrn(String urnStr);

    List<TableURN> getReservedUrnsByUrn(String urnStr);

    List<TableURN> getRegisteredUrnsByUrn(String urnStr);

    TableURN getUrnById(long urnId);

    List<TableURN> getUrnsByNsId(int nsId);

    List<TableURN> getReservedUrnsByNsId(int nsId);

    List<TableURN> getRegisteredUrnsByNsId(int nsId);

    void updateUrn(TableURN urn);

    long insertUrn(TableURN urn);

    TableURN getUrnByUrn(String urnStr);

    int getNumberOfUrnsByUrn(String urnStr);

    int getNumberOfReservedUrnsByNsId(int nsId);

    int getNumberOfRegisteredUrnsByNsId(int nsId);
}
