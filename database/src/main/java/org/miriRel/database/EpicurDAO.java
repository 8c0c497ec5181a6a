/*
 * Declares data-access operations over institution, mimetype, namespace, permission, person, URL
 * and URN tables: lookups by numeric id or by text, filtered lists, counts, and writes for URL and
 * URN rows. Every method declares the checked DataAccessException, so callers handle storage
 * failures through that one type. URN ids are long, while the other tables are keyed by int ids.
 */
package org.miriRel.database;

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

public interface EpicurDAO {

	TableINSTITUTION getInstitutionById(int instId) throws DataAccessException;

	TableMIMETYPES getMimetypeById(int mimeId) throws DataAccessException;

	List<TableMIMETYPES> getMimetypes() throws DataAccessException;

	/**
	 * Returns the raw TableNS2PERMISSION link rows for a person; getNsPermissionsByPersId takes
	 * the same person id but returns JoinNSPERMISSION rows.
	 */
	List<TableNS2PERMISSION> getNs2PermissionsByPersId(int persId) throws DataAccessException;

	TableNAMESPACE getNamespaceById(int nid) throws DataAccessException;

	TableNAMESPACE getNamespaceByName(String namespace) throws DataAccessException;

	/**
	 * Returns bare int ids rather than rows; each id has the type getNamespaceById accepts.
	 */
	List<Integer> getNamespaceIdsForInstitution(int instId) throws DataAccessException;

	TablePERMISSION getPermissionById(int perId) throws DataAccessException;

	TablePERSON getPersonByLogin(String login) throws DataAccessException;

	TablePERSON getPersonById(int persId) throws DataAccessException;

	List<TableURL> getUrlsByUrnId(long uid) throws DataAccessException;

	/**
	 * The faulty variants take the same keys as their plain counterparts and also return TableURL
	 * rows.
	 */
	List<TableURL> getUrlsFaultyByUrnId(long uid) throws DataAccessException;

	List<TableURL> getUrlsFaultyByPersId(int id) throws DataAccessException;

	List<TableURL> getUrlsFaultyByInstId(int id) throws DataAccessException;

	int getNumberOfUrlsByUrnId(long uid) throws DataAccessException;

	int getNumberOfUrlsByInstId(int id) throws DataAccessException;

	int getNumberOfUrlsFaultyByUrnId(long uid) throws DataAccessException;

	int getNumberOfUrlsFaultyByInstId(int id) throws DataAccessException;

	void deleteUrl(String url) throws DataAccessException;

	/**
	 * Takes a fragment named urlpart and returns a list, whereas getUrlByUrl below takes a whole
	 * URL and returns a single TableURL.
	 */
	List<TableURL> getUrlsByUrl(String urlpart) throws DataAccessException;

	TableURL getUrlByUrl(String url) throws DataAccessException;

	/**
	 * Takes the URL text the row had before alongside the changed record; the one-argument
	 * overload below takes no such text.
	 */
	void updateUrl(TableURL tUrl, String oldurl) throws DataAccessException;

	void updateUrl(TableURL tUrl) throws DataAccessException;

	void insertUrl(TableURL tUrl) throws DataAccessException;

	TableURN getUrnById(long uid) throws DataAccessException;

	String getUrnAsStringById(long uid) throws DataAccessException;

	List<TableURN> getUrnsByNsId(int id) throws DataAccessException;

	List<TableURN> getUrnsReservedByNsId(int id) throws DataAccessException;

	List<TableURN> getUrnsRegisteredByNsId(int id) throws DataAccessException;

	List<TableURN> getUrnsByUrn(String urnpart) throws DataAccessException;

	List<TableURN> getUrnsReservedByUrn(String urnpart) throws DataAccessException;

	List<TableURN> getUrnsRegisteredByUrn(String urnpart) throws DataAccessException;

	TableURN getUrnByUrn(String urn) throws DataAccessException;

	/**
	 * The URN counts by urnpart take the same fragment as the matching list methods above but
	 * return an int total.
	 */
	int getNumberOfUrnsByUrn(String urnpart) throws DataAccessException;

	int getNumberOfUrnsRegisteredByUrn(String urnpart) throws DataAccessException;

	int getNumberOfUrnsReservedByUrn(String urnpart) throws DataAccessException;

	int getNumberOfUrnsByInstId(int id) throws DataAccessException;

	int getNumberOfUrnsReservedByNsId(int id) throws DataAccessException;

	int getNumberOfUrnsReservedByInstId(int id) throws DataAccessException;

	int getNumberOfUrnsRegisteredByNsId(int id) throws DataAccessException;

	int getNumberOfUrnsRegisteredByInstId(int id) throws DataAccessException;

	int getNumberOfNamespacesByInstId(int id) throws DataAccessException;

	void updateUrn(TableURN u) throws DataAccessException;

	/**
	 * Returns a long, the same type that getUrnById and getUrnAsStringById accept; updateUrn
	 * returns nothing.
	 */
	long insertUrn(TableURN u) throws DataAccessException;

	int getNumberOfUrlsByUrl(String url) throws DataAccessException;

	/**
	 * Returns the joined JoinNSPERMISSION view for a person rather than the TableNS2PERMISSION
	 * rows.
	 */
	List<JoinNSPERMISSION> getNsPermissionsByPersId(int id) throws DataAccessException;

}
