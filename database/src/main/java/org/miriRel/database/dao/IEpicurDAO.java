/*
 * Declares, in one flat interface, the read, count and write operations on institution, mimetype,
 * namespace, permission, person, URL and URN records, returning the model row classes. Most list
 * queries come with a matching count method keyed the same way. The URN queries are often split
 * into reserved and registered variants, and the URL queries have faulty variants, keyed by URN,
 * namespace, person or institution id.
 */
package org.miriRel.database.dao;

import java.util.List;

import org.miriRel.database.model.JoinNSPERMISSION;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

public interface IEpicurDAO {
    /**
     * Same signature as in InstitutionDaoIf, so one implementing class can satisfy both types with
     * a single method.
     */
    public TableINSTITUTION getInstitutionById(int instId);

    public TableMIMETYPES getMimetypeById(int mimId);

    public List<TableMIMETYPES> getMimetypes();

    public List<TableNS2PERMISSION> getNs2PermissionsByPersId(int persId);

    public TableNAMESPACE getNamespaceById(int nsId);

    public TableNAMESPACE getNamespaceByName(String nsName);

    public List<Integer> getNamespaceIdsForInstitution(int instId);

    public TablePERMISSION getPermissionById(int permId);

    public TablePERSON getPersonByLogin(String login);

    public TablePERSON getPersonById(int persId);

    /**
     * URN ids are passed as long here, while the other ids in this interface are int.
     */
    public List<TableURL> getUrlsByUrnId(long urnId);

    public List<TableURL> getUrlsFaultyByUrnId(long urnId);

    public List<TableURL> getUrlsFaultyByPersId(int persId);

    public List<TableURL> getUrlsFaultyByInstId(int instId);

    /**
     * Count counterpart of getUrlsByUrnId, taking the same long URN id.
     */
    public int getNumberOfUrlsByUrnId(long urnId);

    public int getNumberOfUrlsByInstId(int instId);

    public int getNumberOfUrlsFaultyByUrnId(long urnId);

    public int getNumberOfUrlsFaultyByInstId(int instId);

    public void deleteUrl(String url);

    /**
     * Keyed by the URL text; this form returns a list, while getUrlByUrl below returns a single
     * row.
     */
    public List<TableURL> getUrlsByUrl(String url);

    public TableURL getUrlByUrl(String url);

    /**
     * Takes the previous URL text alongside the record, unlike the one-argument overload below.
     */
    public void updateUrl(TableURL url, String oldUrl);

    public void updateUrl(TableURL url);

    public void insertUrl(TableURL url);

    public TableURN getUrnById(long urnId);

    public List<TableURN> getUrnsByNsId(int nsId);

    public List<TableURN> getUrnsReservedByNsId(int nsId);

    public List<TableURN> getUrnsRegisteredByNsId(int nsId);

    public List<TableURN> getUrnsByUrn(String urn);

    public List<TableURN> getUrnsReservedByUrn(String urn);

    public List<TableURN> getUrnsRegisteredByUrn(String urn);

    public TableURN getUrnByUrn(String urn);

    public int getNumberOfUrnsByUrn(String urn);

    public int getNumberOfUrnsRegisteredByUrn(String urn);

    public int getNumberOfUrnsReservedByUrn(String urn);

    public int getNumberOfUrnsByInstId(int instId);

    public int getNumberOfUrnsReservedByNsId(int nsId);

    public int getNumberOfUrnsReservedByInstId(int instId);

    public int getNumberOfUrnsRegisteredByNsId(int nsId);

    public int getNumberOfUrnsRegisteredByInstId(int instId);

    public int getNumberOfNamespacesByInstId(int instId);

    public void updateUrn(TableURN urn);

    /**
     * Unlike insertUrl, which returns nothing, this insert hands an int back to the caller.
     */
    public int insertUrn(TableURN urn);

    public int getNumberOfUrlsByUrl(String url);

    /**
     * Returns joined namespace-permission rows, whereas getNs2PermissionsByPersId returns plain
     * link rows for the same person id.
     */
    public List<JoinNSPERMISSION> getNsPermissionsByPersId(int persId);
}
