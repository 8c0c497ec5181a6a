package org.miriRel.database.mock;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.miriRel.database.DataAccessException;
import org.miriRel.database.EpicurDAO;
import org.miriRel.database.model.JoinNSPERMISSION;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/**
 * A "handmaid" for the database.
 */
public class EpicurDaoMock implements EpicurDAO {

	/**
	 * Logger for this class.
	 */
	private static final Log logger = LogFactory.getLog(EpicurDaoMock.class);

	// -----Members-----------------------------------------------------------

	/**
	 * Lets the urn with a certain id appear as reserved.
	 */
	private static final Integer URN_RESERVED = new Integer(2);

	/**
	 * Lets the urn with a certain id appear as registered.
	 */
	private static final Integer URN_REGISTERED = new Integer(1);

	/**
	 * Lets the urn with a certain id appear as inactive.
	 */
	private static final Integer URN_INACTIVE = new Integer(0);

	// artificial table data
	/**
	 * Collection of table data.
	 */
	List<TableINSTITUTION> institutionList;
	/**
	 * Collection of table data.
	 */
	List<TableMIMETYPES> mimetypeList;
	/**
	 * Collection of table data.
	 */
	List<TableNS2PERMISSION> ns2permissionList;
	/**
	 * Collection of table data.
	 */
	List<TableNAMESPACE> nsList;
	/**
	 * Collection of table data.
	 */
	List<TablePERMISSION> permissionList;
	/**
	 * Collection of table data.
	 */
	List<TablePERSON> personList;
	/**
	 * Collection of table data.
	 */
	List<TableURL> urlList;
	/**
	 * Collection of table data.
	 */
	List<TableURN> urnList;

	/**
	 * @return the institutionList
	 */
	public List<TableINSTITUTION> getInstitutionList() {
		return institutionList;
	}

	/**
	 * @param institutionList the institutionList to set
	 */
	public void setInstitutionList(List<TableINSTITUTION> institutionList) {
		// The caller's list itself is stored, not a copy. Inserts, updates and deletes made by
		// this class change that list, and the getters hand the same list back.
		this.institutionList = institutionList;
	}

	/**
	 * @return the mimetypeList
	 */
	public List<TableMIMETYPES> getMimetypeList() {
		return mimetypeList;
	}

	/**
	 * @param mimetypeList the mimetypeList to set
	 */
	public void setMimetypeList(List<TableMIMETYPES> mimetypeList) {
		this.mimetypeList = mimetypeList;
	}

	/**
	 * @return the ns2permissionList
	 */
	public List<TableNS2PERMISSION> getNs2permissionList() {
		return ns2permissionList;
	}

	/**
	 * @param ns2permissionList the ns2permissionList to set
	 */
	public void setNs2permissionList(List<TableNS2PERMISSION> ns2permissionList) {
		this.ns2permissionList = ns2permissionList;
	}

	/**
	 * @return the nsList
	 */
	public List<TableNAMESPACE> getNsList() {
		return nsList;
	}

	/**
	 * @param nsList the nsList to set
	 */
	public void setNsList(List<TableNAMESPACE> nsList) {
		this.nsList = nsList;
	}

	/**
	 * @return the permissionList
	 */
	public List<TablePERMISSION> getPermissionList() {
		return permissionList;
	}

	/**
	 * @param permissionList the permissionList to set
	 */
	public void setPermissionList(List<TablePERMISSION> permissionList) {
		this.permissionList = permissionList;
	}

	/**
	 * @return the personList
	 */
	public List<TablePERSON> getPersonList() {
		return personList;
	}

	/**
	 * @param personList the personList to set
	 */
	public void setPersonList(List<TablePERSON> personList) {
		this.personList = personList;
	}

	/**
	 * @return the urlList
	 */
	public List<TableURL> getUrlList() {
		return urlList;
	}

	/**
	 * @param urlList the urlList to set
	 */
	public void setUrlList(List<TableURL> urlList) {
		this.urlList = urlList;
	}

	/**
	 * @return the urnList
	 */
	public List<TableURN> getUrnList() {
		return urnList;
	}

	/**
	 * @param urnList the urnList to set
	 */
	public void setUrnList(List<TableURN> urnList) {
		this.urnList = urnList;
	}

	// -----Methods-----------------------------------------------------------

	// institution

	/**
	 * Gets the institution to a certain id.
	 *
	 * @param institutionId
	 *            The institution id.
	 * @return One institution Object.
	 */
	public TableINSTITUTION getInstitutionById(int institutionId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// An id of -1 means "no id" and gives null. If several institutions share an id, the
			// first in list order is returned.
			logger.debug("getInstitutionById() - start");
			logger.debug("getInstitutionById() - institutionId= " + institutionId);
			logger.debug("getInstitutionById() - institutionList.size= " + (institutionList == null ? "null" : String.valueOf(institutionList.size())));
		}
		// if id is not valid
		if (institutionId == -1) {
			// return null
			return null;
		}
		// initialize result
		TableINSTITUTION result = null;
		// go through all institutions
		if (institutionList != null) {
			// loop over all institutions
			for (TableINSTITUTION institution : institutionList) {
				// if institution has the searched id
				if (institution.getInstitution_id() == institutionId) {
					// return result
					result = institution;
					// The first match wins, so later entries with the same id are never returned.
					break;
				}
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getInstitutionById() - end");
		}
		// return
		return result;
	}

	// mime types

	/**
	 * Gets one mime type by its id.
	 * 
	 * @param mimetypeId
	 *            The mime type id.
	 * @return One MimeType Object.
	 * @throws DataAccessException
	 */
	public TableMIMETYPES getMimetypeById(int mimetypeId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// An id of -1 gives null. Entries whose own id is -1 never match, and the first match
			// wins.
			logger.debug("getMimetypeById() - start");
			logger.debug("getMimetypeById() - mimetypeId= " + mimetypeId);
			logger.debug("getMimetypeById() - mimetypeList.size= " + (mimetypeList == null ? "null" : String.valueOf(mimetypeList.size())));
		}
		// if id is not valid
		if (mimetypeId == -1) {
			// return null
			return null;
		}
		// initialize result
		TableMIMETYPES result = null;
		// go through all mime types
		if (mimetypeList != null) {
			// loop over all mime types
			for (TableMIMETYPES mimetype : mimetypeList) {
				// if mime type exists and has the searched id
				if ((mimetype.getMimetype_id() != -1) && (mimetype.getMimetype_id() == mimetypeId)) {
					// return result
					result = mimetype;
					break;
				}
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getMimetypeById() - end");
		}
		// return
		return result;
	}

	/**
	 * Gets all mime types.
	 *
	 * @return List of all MimeType Objects.
	 * @throws DataAccessException
	 */
	public List<TableMIMETYPES> getMimetypes() throws DataAccessException {
		// return all mime types from table
		return getMimetypeList();
	}

	// ns2permission

	/**
	 * Gets NS2PERMISSION by a person id.
	 * 
	 * @param personId
	 *            The person id.
	 * 
	 * @return The TableNS2PERMISSION if it could be found.
	 */
	public List<TableNS2PERMISSION> getNs2PermissionsByPersId(int personId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// This returns null for id -1 or a missing table, and an empty list when the person
			// has no entries. Entries with person_id -1 never match.
			logger.debug("getNs2PermissionByPersId() - start");
			logger.debug("getNs2PermissionByPersId() - persId= " + personId);
		}
		// if id is not valid
		if (personId == -1) {
			// return null
			return null;
		}
		// initialize result
		List<TableNS2PERMISSION> results = null;
		// go through all ns2permissions
		if (ns2permissionList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				// The results list is newly built, so changing it does not touch the stored table.
				// Matches keep the table order.
				logger.debug("getNs2PermissionByPersId() - ns2permissionList.size= " + ns2permissionList.size());
			}
			// initialize array
			results = new ArrayList<TableNS2PERMISSION>();
			// loop over all ns2persmissions
			for (TableNS2PERMISSION ns2Permission : ns2permissionList) {
				// if ns2persmission exists for person
				if ((ns2Permission.getPerson_id() != -1) && (ns2Permission.getPerson_id() == personId)) {
					// add to results
					results.add(ns2Permission);
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getNs2PermissionByPersId() - results.size= " + results.size());
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getNs2PermissionByPersId() - end");
		}
		// return
		return results;
	}

	/**
	 * Gets JoinNSPERMISSION by a person id; not supported by the mock.
	 * 
	 * @param persId
	 *            The person id.
	 * 
	 * @return Always null.
	 */
	public List<JoinNSPERMISSION> getNsPermissionsByPersId(int persId) throws DataAccessException {
		// return
		return null;
	}

	/**
	 * Gets the namespace to a certain id.
	 *
	 * @param nsId
	 *            The namespace id.
	 * @return One namespace Object.
	 */
	public TableNAMESPACE getNamespaceById(int nsId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// An id of -1 gives null. Entries whose own id is -1 never match, and the first match
			// wins.
			logger.debug("getNamespaceById() - start");
			logger.debug("getNamespaceById() - nsId= " + nsId);
			logger.debug("getNamespaceById() - nsList.size= " + (nsList == null ? "null" : String.valueOf(nsList.size())));
		}
		// if id is not valid
		if (nsId == -1) {
			// return null
			return null;
		}
		// initialize result
		TableNAMESPACE result = null;
		// go through all namespaces
		if (nsList != null) {
			// loop over all namespaces
			for (TableNAMESPACE ns : nsList) {
				// if namespace exists and has the searched id
				if ((ns.getNs_id() != -1) && (ns.getNs_id() == nsId)) {
					// return result
					result = ns;
					break;
				}
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getNamespaceById() - end");
		}
		// return
		return result;
	}

	/**
	 * Gets the namespace to a certain name; not supported by the mock.
	 *
	 * @param name
	 *            The namespace.
	 * @return Always null.
	 */
	public TableNAMESPACE getNamespaceByName(String name) throws DataAccessException {
		// return
		return null;
	}

	/**
	 * Gets ids of namespaces to a certain institution; not supported by the
	 * mock.
	 *
	 * @param instId
	 *            The institution id.
	 * @return Always null.
	 */
	public List<Integer> getNamespaceIdsForInstitution(int instId) throws DataAccessException {
		// return
		return null;
	}

	// permission

	/**
	 * Gets the permission to a certain id.
	 *
	 * @param permissionId
	 *            The search id.
	 * @return One permission Object.
	 */
	public TablePERMISSION getPermissionById(int permissionId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// An id of -1 gives null. Entries whose own id is -1 never match, and the first match
			// wins.
			logger.debug("getPermissionById() - start");
			logger.debug("getPermissionById() - permissionId= " + permissionId);
			logger.debug("getPermissionById() - permissionList.size= " + (permissionList == null ? "null" : String.valueOf(permissionList.size())));
		}
		// if id is not valid
		if (permissionId == -1) {
			// return null
			return null;
		}
		// initialize result
		TablePERMISSION result = null;
		// go through all permissions
		if (permissionList != null) {
			// loop over all permissions
			for (TablePERMISSION permission : permissionList) {
				// if permission exists and has the searched id
				if ((permission.getPermission_id() != -1) && (permission.getPermission_id() == permissionId)) {
					// return result
					result = permission;
					break;
				}
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getPermissionById() - end");
		}
		// return
		return result;
	}

	// person
	/**
	 * Gets a PERSON by the login.
	 * 
	 * @param login
	 *            The login name.
	 * 
	 * @return The person if it could be found.
	 */
	public TablePERSON getPersonByLogin(String login) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// A null or empty login returns null before any scan. The match is exact and
			// case-sensitive, and entries with person_id -1 are skipped.
			logger.debug("getPersonByLogin() - start");
			logger.debug("getPersonByLogin() - login= " + login);
			logger.debug("getPersonByLogin() - personList.size= " + (personList == null ? "null" : String.valueOf(personList.size())));
		}
		// if login is not valid
		if ((login == null) || login.isEmpty()) {
			// return null
			return null;
		}
		// initialize result
		TablePERSON result = null;
		// go through all persons
		if (personList != null) {
			// loop over all persons
			for (TablePERSON person : personList) {
				// if person exists and has the searched login
				if ((person.getPerson_id() != -1) && (person.getLogin().equals(login))) {
					// return result
					result = person;
					// These lines are written only for the first person with this login, since the
					// loop stops there.
					if (logger.isDebugEnabled()) {
						logger.debug("getPersonByLogin() - person_id= " + person.getPerson_id());
						logger.debug("getPersonByLogin() - login= " + person.getLogin());
						logger.debug("getPersonByLogin() - last_name= " + person.getLast_name());
						logger.debug("getPersonByLogin() - first_name= " + person.getFirst_name());
					}
					break;
				}
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getPersonByLogin() - end");
		}
		// return
		return result;
	}

	/**
	 * Gets a PERSON by the persId.
	 * 
	 * @param persId
	 *            The persons id.
	 * 
	 * @return The person if it could be found.
	 */
	public TablePERSON getPersonById(int persId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// An id of -1 gives null. The first person with the id is returned, and null is
			// returned when none matches.
			logger.debug("getPersonById() - start");
			logger.debug("getPersonById() - persId= " + persId);
			logger.debug("getPersonById() - personList.size= " + (personList == null ? "null" : String.valueOf(personList.size())));
		}
		// if id is not valid
		if (persId == -1) {
			// return null
			return null;
		}
		// initialize result
		TablePERSON result = null;
		// go through all persons
		if (personList != null) {
			// loop over all persons
			for (TablePERSON person : personList) {
				// if person exists and has the searched id
				if (person.getPerson_id() == persId) {
					// return result
					result = person;
					break;
				}
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getPersonById() - end");
		}
		// return
		return result;
	}

	// url

	/**
	 * Gets all urls by an urnid.
	 * 
	 * @param urnId
	 *            The urn id.
	 * 
	 * @return The url list.
	 * @throws DataAccessException
	 */
	public List<TableURL> getUrlsByUrnId(long urnId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// This returns null for id -1 or a missing table. Otherwise it returns a new list,
			// which may be empty, holding every url of the urn in table order.
			logger.debug("getUrlsByUrnId() - start");
			logger.debug("getUrlsByUrnId() - urnId= " + urnId);
		}
		// if id is not valid
		if (urnId == -1L) {
			// return null
			return null;
		}
		// initialize result
		List<TableURL> results = null;
		// go through all urls
		if (urlList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getUrlsByUrnId() - urlList.size= " + urlList.size());
			}
			// initialize array
			results = new ArrayList<TableURL>();
			// loop over all urls
			for (TableURL url : urlList) {
				// if url has the searched id
				if ((url.getUrn_id() != -1) && (url.getUrn_id() == urnId)) {
					// add to results
					results.add(url);
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getUrnIdsByNsId() - results.size= " + results.size());
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getUrlsByUrnId() - end");
		}
		// return
		return results;
	}

	/**
	 * Gets all faulty urls for one urnid.
	 * 
	 * @param urnId
	 *            The searched urn id.
	 * 
	 * @return The urlList.
	 * @throws DataAccessException
	 */
	public List<TableURL> getUrlsFaultyByUrnId(long urnId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// Null entries and entries with urn_id -1 are skipped. A url counts as faulty only
			// when url_error is greater than 0, so 0 and negative values are left out.
			logger.debug("getFaultyUrlsByUrnId() - start");
			logger.debug("getFaultyUrlsByUrnId() - urnId= " + urnId);
		}
		// if id is not valid
		if (urnId == -1L) {
			// return null
			return null;
		}
		// initialize result
		List<TableURL> results = null;
		// go through all urls
		if (urlList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getFaultyUrlsByUrnId() - urlList.size= " + urlList.size());
			}
			// initialize array
			results = new ArrayList<TableURL>();
			// loop over all urls
			for (TableURL url : urlList) {
				// if url is valid and has the searched id
				if ((url != null) && (url.getUrn_id() != -1) && (url.getUrn_id() == urnId)) {
					// log data
					int url_error = url.getUrl_error();
					// url_error is read once, so the log and the test below see the same value.
					if (logger.isDebugEnabled()) {
						logger.debug("getFaultyUrlsByUrnId() - url= " + url.getUrl());
						logger.debug("getFaultyUrlsByUrnId() - url_error= " + url_error);
					}
					// if url is faulty
					if (url_error > 0) {
						// add to results
						results.add(url);
					}
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getUrnIdsByNsId() - results.size= " + results.size());
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getFaultyUrlsByUrnId() - end");
		}
		// return
		return results;
	}

	/**
	 * Gets all faulty urls for one persons institution; not supported by the
	 * mock.
	 * 
	 * @param persId
	 *            The persons id.
	 * 
	 * @return Always null.
	 * @throws DataAccessException
	 */
	public List<TableURL> getUrlsFaultyByPersId(int persId) throws DataAccessException {
		// return
		return null;
	}

	/**
	 * Gets all faulty urls for an institution; not supported by the mock.
	 * 
	 * @param instId
	 *            The institutions id.
	 * 
	 * @return Always null.
	 * @throws DataAccessException
	 */
	public List<TableURL> getUrlsFaultyByInstId(int instId) throws DataAccessException {
		// return
		return null;
	}

	/**
	 * Gets the number of urls by an urnid.
	 * 
	 * @param urnId
	 *            The urn id.
	 * 
	 * @return The number of urls.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrlsByUrnId(long urnId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// Both an id of -1 and a missing url table give 0, so callers cannot tell "no urls"
			// from "no table".
			logger.debug("getNumberOfUrlsByUrnId() - start");
			logger.debug("getNumberOfUrlsByUrnId() - urnId= " + urnId);
		}
		// is id does not exist
		if (urnId == -1L) {
			// return 0
			return 0;
		}
		// initialize result
		int number = 0;
		// go through all urls
		if (urlList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getNumberOfUrlsByUrnId() - urlList.size= " + urlList.size());
			}
			// loop over all urls
			for (TableURL url : urlList) {
				// if url id is valid
				if ((url != null) && (url.getUrn_id() != -1)) {
					// if ids match
					if (url.getUrn_id() == urnId) {
						// increase number
						number += 1;
					}
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getNumberOfUrlsByUrnId() - number= " + number);
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getNumberOfUrlsByUrnId() - end");
		}
		// return
		return number;
	}

	/**
	 * Gets the number of urls by an institution id; not supported by the mock.
	 * 
	 * @param instId
	 *            The institution id.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrlsByInstId(int instId) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Gets the number of faulty urls by an urnid.
	 * 
	 * @param urnId
	 *            The urn id.
	 * 
	 * @return The amount of faulty urls.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrlsFaultyByUrnId(long urnId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// As in getNumberOfUrlsByUrnId, 0 is returned both for id -1 and for a missing table.
			logger.debug("getNumberOfFaultyUrlsByUrnId() - start");
			logger.debug("getNumberOfFaultyUrlsByUrnId() - urnId= " + urnId);
		}
		// if urn id does not exist
		if (urnId == -1L) {
			// return 0
			return 0;
		}
		// initialize result
		int number = 0;
		// go through all urls
		if (urlList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getNumberOfFaultyUrlsByUrnId() - urlList.size= " + urlList.size());
			}
			// loop over all urls
			for (TableURL url : urlList) {
				// if url id is valid
				if ((url != null) && (url.getUrn_id() != -1)) {
					// if url is for requested urn
					if (url.getUrn_id() == urnId) {
						// if url is faulty
						int url_error = url.getUrl_error();
						// Only urls of the requested urn reach this point. A url counts only when
						// url_error is greater than 0.
						if (logger.isDebugEnabled()) {
							logger.debug("getNumberOfFaultyUrlsByUrnId() - url= " + url.getUrl());
							logger.debug("getNumberOfFaultyUrlsByUrnId() - url_error= " + url_error);
						}
						if (url_error > 0) {
							// increase number
							number += 1;
						}
					}
				}
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getNumberOfFaultyUrlsByUrnId() - number= " + number);
			logger.debug("getNumberOfFaultyUrlsByUrnId() - end");
		}
		// return
		return number;
	}

	/**
	 * Gets the number of faulty urls of an institution; not supported by the
	 * mock.
	 * 
	 * @param instId
	 *            The institution id.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrlsFaultyByInstId(int instId) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Gets the index of one url in the url list by the url string.
	 * 
	 * @param tempStr
	 *            The url string.
	 * 
	 * @return The index of the url, or null if not found.
	 */
	private Integer getIndexOfUrlListByUrlStr(String tempStr) {
		// initialize available url
		String urlStr = "";
		// initialize result
		Integer result = null;
		// if url-string was given
		if (tempStr != null) {
			// remove white spaces
			urlStr = tempStr.trim();
			// loop over all urls
			for (int i = 0; i < urlList.size(); i++) {
				// get url
				TableURL url = urlList.get(i);
				// if url is extant and has the searched url string
				if ((url != null) && (url.getUrl() != null) && (url.getUrl().trim().equals(urlStr))) {
					// The index is boxed so that null can mean "not found". Both sides were
					// trimmed, so " abc " and "abc" match, and the first matching position is
					// returned.
					result = new Integer(i);
					// leave loop
					break;
				}
			}
		}
		// log data
		if (logger.isDebugEnabled()) {
			// urlStr is still "" here when no string was given.
			logger.debug("getIndexOfUrlListByUrlStr() - urlStr= " + urlStr);
			logger.debug("getIndexOfUrlListByUrlStr() - result= " + result);
		}
		// return
		return result;
	}

	/**
	 * Deletes one url by the url string.
	 * 
	 * @param urlStr
	 *            The url string.
	 * 
	 * @throws DataAccessException
	 */
	public void deleteUrl(String urlStr) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// A null or empty urlStr finds nothing. It then only leads to the "URL not found"
			// error below, and the list is not changed.
			logger.debug("deleteUrl() - start");
			logger.debug("deleteUrl() - urlStr= " + urlStr);
			logger.debug("deleteUrl() - before deleting: urlList.size= " + (urlList == null ? "null" : String.valueOf(urlList.size())));
		}
		// initialize available url
		TableURL result = null;
		// log data
		if (logger.isDebugEnabled()) {
			logger.debug("deleteUrl() - urlStr= " + urlStr);
		}
		// if url-string and url list were given
		if (urlStr != null && !urlStr.isEmpty() && urlList != null) {
			// loop over all urls
			for (TableURL searchedUrl : urlList) {
				// if url is extant and has the searched url string
				if ((searchedUrl != null) && (searchedUrl.getUrl() != null) && (searchedUrl.getUrl().trim().equals(urlStr.trim()))) {
					// There is no break, so when several entries match after trimming, the last
					// one wins. Only that one entry is removed below, and the others stay in the
					// list.
					result = searchedUrl;
				}
			}
		}
		// if result was found
		if (result != null) {
			// log data
			if (logger.isDebugEnabled()) {
				// List.remove(Object) takes out one element, the first one equal to the entry
				// found above.
				logger.debug("deleteUrl() - deleting URL");
			}
			// remove from list
			urlList.remove(result);
		}
		// else
		else {
			// error handling
			logger.error("deleteUrl() - URL not found");
		}
		// log data
		if (logger.isDebugEnabled()) {
			logger.debug("deleteUrl() - after deleting: urlList.size= " + (urlList == null ? "null" : String.valueOf(urlList.size())));
			logger.debug("deleteUrl() - end");
		}
	}

	/**
	 * Get all urls starting with the url string.
	 * 
	 * @param urlSubStr
	 *            The url substring.
	 * 
	 * @return The urls.
	 * @throws DataAccessException
	 */
	public List<TableURL> getUrlsByUrl(String urlSubStr) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// A null prefix returns null. After trimming, an empty prefix matches every entry
			// whose url is not null. The prefix "ab" matches both "ab" and "abc".
			logger.debug("getUrlsByUrl() - start");
			logger.debug("getUrlsByUrl() - url= " + urlSubStr);
		}
		// if url-sub-string does not exist
		if (urlSubStr == null) {
			// return null
			return null;
		}
		// initialize result
		List<TableURL> results = null;
		// go through list
		if (urlList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getUrlsByUrl() - urlList.size= " + urlList.size());
			}
			// initialize array
			results = new ArrayList<TableURL>();
			// loop over all urls
			for (TableURL url : urlList) {
				// if url has the searched url string
				if ((url.getUrl() != null) && (url.getUrl().trim().startsWith(urlSubStr.trim()))) {
					// add to results
					results.add(url);
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getUrlsByUrl() - results.size= " + results.size());
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getUrlsByUrl() - end");
		}
		// return
		return results;
	}

	/**
	 * Get the url by the url string.
	 * 
	 * @param urlStr
	 *            The url string.
	 * 
	 * @return The url.
	 * @throws DataAccessException
	 */
	public TableURL getUrlByUrl(String urlStr) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			logger.debug("getUrlByUrl() - start");
			logger.debug("getUrlByUrl() - urlStr= " + urlStr);
			logger.debug("getUrlByUrl() - urlList.size= " + (urlList == null ? "null" : String.valueOf(urlList.size())));
		}
		// if url-string does not exist
		if (urlStr == null) {
			// return null
			return null;
		}
		// initialize available url
		TableURL result = null;
		// go through all urls
		if (urlList != null) {
			// loop over all urls
			for (TableURL url : urlList) {
				// if url is extant and has the searched url string
				if ((url.getUrl() != null) && (url.getUrl().trim().equals(urlStr.trim()))) {
					// Both sides are trimmed and the first match is returned. deleteUrl, in
					// contrast, picks the last match.
					result = url;
					break;
				}
			}
		}
		// log data
		if (logger.isDebugEnabled()) {
			logger.debug("getUrlByUrl() - end");
		}
		// return
		return result;
	}

	/**
	 * Updates a TableURL (and replacing with an extant one with the given
	 * url).
	 * 
	 * @param url
	 *            The TableURL Object.
	 * @param urlStr
	 *            The url string of the entry to replace.
	 * 
	 * @throws DataAccessException
	 */
	public void updateUrl(TableURL url, String urlStr) throws DataAccessException {
		// if no url was given
		if (url == null) {
			// error handling
			logger.error("updateUrl() - no URL available for updating");
		}
		// else if
		else if (urlList != null) {
			// get index
			Integer index = getIndexOfUrlListByUrlStr(urlStr);
			// if url was found
			if (index != null) {
				// log data
				if (logger.isDebugEnabled()) {
					// The slot is found by urlStr, not by the new object's own url. The
					// replacement may carry a different url string and still keeps the old entry's
					// position.
					logger.debug("updateUrl() - updating URL " + urlStr);
				}
				// replace url
				urlList.set(index, url);
				// log data
				if (logger.isDebugEnabled()) {
					logger.debug("updateUrl() - updated entry: urlList[" + index + "].url= "
							+ urlList.get(index).getUrl());
				}
			}
			// else
			else {
				// error handling
				logger.error("updateUrl() - URL not found");
			}
		}
		// else
		else {
			// error handling
			logger.error("updateUrl() - no URLs available");
		}
	}

	/**
	 * Updates a TableURL; does nothing in the mock.
	 * 
	 * @param url
	 *            The TableURL Object.
	 * 
	 * @throws DataAccessException
	 */
	public void updateUrl(final TableURL url) throws DataAccessException {
	}

	/**
	 * Insert one TableURL.
	 * 
	 * @param url
	 *            The TableURL Object.
	 * 
	 * @throws DataAccessException
	 */
	public void insertUrl(TableURL url) throws DataAccessException {
		// if no url was given
		if (url == null) {
			// error handling
			logger.error("insertUrl() - no URL available for inserting");
		}
		// else if
		else if (urlList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				// The url is appended at the end with no duplicate check and no id assigned. Later
				// lookups by string will find an earlier entry with the same url first.
				logger.debug("insertUrl() - inserting URL");
			}
			// add url
			urlList.add(url);
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("insertUrn() - URL " + url.getUrl() + " inserted");
			}
		}
		// else
		else {
			// error handling
			logger.error("updateUrl() - no URLs available");
		}
	}

	/**
	 * Constant part of getUrnsByUrn.
	 */
	private List<TableURN> getUrnsByUrn(String urnStr, Integer active) {
		// log data
		if (logger.isDebugEnabled()) {
			// active null means any status. Otherwise only urns whose active value equals it are
			// kept. The comparison boxes urn.getActive() and uses equals, so it matches by value.
			// The urn string is matched as an untrimmed, case-sensitive prefix, and an empty
			// urnStr matches every urn with a non-null string.
			logger.debug("getUrnsByUrn() - start");
			logger.debug("getUrnsByUrn() - urnStr= " + urnStr);
			logger.debug("getUrnsByUrn() - active= " + active);
			logger.debug("getUrnsByUrn() - urnList.size= " + (urnList == null ? "null" : String.valueOf(urnList.size())));
		}
		// if urn does not exist
		if (urnStr == null) {
			// return null
			return null;
		}
		// initialize result
		List<TableURN> results = null;
		// go through all table
		if (urnList != null) {
			// initialize array
			results = new ArrayList<TableURN>();
			// loop over all urns
			for (TableURN urn : urnList) {
				// if status (active) is different
				if ((active != null) && (!active.equals(new Integer(urn.getActive())))) {
					// skip this
					continue;
				}
				// if urn has the searched urn string
				if ((urn.getUrn() != null) && (urn.getUrn().startsWith(urnStr))) {
					// add to results
					results.add(urn);
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getUrnsByUrn() - results.size= " + results.size());
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getUrnsByUrn() - end");
		}
		// return
		return results;
	}

	/**
	 * Get one urn by the id.
	 * 
	 * @param urnId
	 *            The id.
	 * 
	 * @return The urn.
	 * @throws DataAccessException
	 */
	public TableURN getUrnById(long urnId) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			// An id of -1 gives null, and so does an id that matches no entry. The first urn with
			// the id is returned.
			logger.debug("getUrnById() - start");
			logger.debug("getUrnById() - urnId= " + urnId);
			logger.debug("getUrnById() - urnList.size= " + (urnList == null ? "null" : String.valueOf(urnList.size())));
		}
		// if urn-id does not exist
		if (urnId == -1L) {
			// return null
			return null;
		}
		// initialize result
		TableURN result = null;
		// go through all urns
		if (urnList != null) {
			// loop over all urns
			for (TableURN urn : urnList) {
				// if urn is extant and has the searched urn id
				if (urn.getUrn_id() == urnId) {
					// The loop stops at the first hit, so a later entry with the same id stays
					// hidden.
					result = urn;
					break;
				}
			}
		}
		// log data
		if (logger.isDebugEnabled()) {
			logger.debug("getUrnById() - end");
		}
		// return
		return result;
	}

	/**
	 * Get one urn by the id.
	 * 
	 * @param urnId
	 *            The id.
	 * 
	 * @return The urn as string.
	 * @throws DataAccessException
	 */
	public String getUrnAsStringById(long urnId) throws DataAccessException {
		TableURN urn = getUrnById(urnId);
		// return null when no urn has this id
		return (urn == null) ? null : urn.getUrn();
	}

	/**
	 * Constant part of getUrnsByNsId.
	 */
	private List<TableURN> getUrnsByNsId(int nsId, Integer active) {
		// log data
		if (logger.isDebugEnabled()) {
			// As in getUrnsByUrn, active null means any status. Urns with a null urn string are
			// left out even when their ns_id matches.
			logger.debug("getUrnsByNsId() - start");
			logger.debug("getUrnsByNsId() - nsId= " + nsId);
			logger.debug("getUrnsByNsId() - active= " + active);
			logger.debug("getUrnsByNsId() - urnList.size= " + (urnList == null ? "null" : String.valueOf(urnList.size())));
		}
		// if id is not valid
		if (nsId == -1) {
			// return null
			return null;
		}
		// initialize result
		List<TableURN> results = null;
		// go through all table
		if (urnList != null) {
			// initialize array
			results = new ArrayList<TableURN>();
			// loop over all urns
			for (TableURN urn : urnList) {
				// if status (active) is different
				if ((active != null) && (!active.equals(new Integer(urn.getActive())))) {
					// skip this
					continue;
				}
				// if urnString is okay
				if ((urn.getUrn() != null) && (urn.getNs_id() == nsId)) {
					// add to results
					results.add(urn);
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("getUrnsByNsId() - results.size= " + results.size());
			}
		}
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getUrnsByNsId() - end");
		}
		// return
		return results;
	}

	/**
	 * Returns an URN list for the given NS-ID regardless of the active status.
	 * 
	 * @param nsId
	 *            The NS-ID of the namespace for which the URNs should be
	 *            retrieved.
	 * @return A list with all URNs of the namespace
	 * @throws DataAccessException
	 */
	public List<TableURN> getUrnsByNsId(int nsId) throws DataAccessException {

		// log data
		if (logger.isDebugEnabled()) {
			// Passing null as the active filter lets urns of every status through.
			logger.debug("getUrnsByNsId() - start");
		}
		// get urn list for any active status
		List<TableURN> result = getUrnsByNsId(nsId, null);
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getUrnsByNsId() - end");
		}
		// return result
		return result;
	}

	/**
	 * Returns an URN list for the given NS-ID with active=URN_RESERVED.
	 * 
	 * @param nsId
	 *            The NS-ID of the namespace for which the URNs should be
	 *            retrieved.
	 * 
	 * @return The URN list for the given NS-ID with active=URN_RESERVED.
	 * @throws DataAccessException
	 */
	public List<TableURN> getUrnsReservedByNsId(int nsId) throws DataAccessException {

		// log data
		if (logger.isDebugEnabled()) {
			// This filters on URN_RESERVED, active value 2.
			logger.debug("getReservedUrnsByNsId() - start");
		}
		// get urn list for the correct active status
		List<TableURN> result = getUrnsByNsId(nsId, URN_RESERVED);
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getReservedUrnsByNsId() - end");
		}
		// return result
		return result;
	}

	/**
	 * Returns an URN list for the given NS-ID with active=URN_REGISTERED.
	 * 
	 * @param nsId
	 *            The NS-ID of the namespace for which the URNs should be
	 *            retrieved.
	 * 
	 * @return The URN list for the given NS-ID with active=URN_REGISTERED.
	 * @throws DataAccessException
	 */
	public List<TableURN> getUrnsRegisteredByNsId(int nsId) throws DataAccessException {

		// log data
		if (logger.isDebugEnabled()) {
			// This filters on URN_REGISTERED, active value 1.
			logger.debug("getRegisteredUrnsByNsId() - start");
		}
		// get urn list for the correct active status
		List<TableURN> result = getUrnsByNsId(nsId, URN_REGISTERED);
		// logging
		if (logger.isDebugEnabled()) {
			logger.debug("getRegisteredUrnsByNsId() - end");
		}
		// return result
		return result;
	}

	/**
	 * Gets urns by urn substring (e.g. "urn:nbn:de").
	 * 
	 * @param urnSubStr
	 *            The urn substring.
	 * 
	 * @return The collection of TableURN.
	 * @throws DataAccessException
	 */
	public List<TableURN> getUrnsByUrn(String urnSubStr) throws DataAccessException {
		// return
		return getUrnsByUrn(urnSubStr, null);
	}

	/**
	 * Gets reserved urns by urn substring (e.g. "urn:nbn:de").
	 * 
	 * @param urnSubStr
	 *            The urn substring.
	 * 
	 * @return The collection of TableURN.
	 * @throws DataAccessException
	 */
	public List<TableURN> getUrnsReservedByUrn(String urnSubStr) throws DataAccessException {
		// return
		return getUrnsByUrn(urnSubStr, URN_RESERVED);
	}

	/**
	 * Gets registered urns by urn substring (e.g. "urn:nbn:de").
	 * 
	 * @param urnSubStr
	 *            The urn substring.
	 * 
	 * @return The collection of TableURN.
	 * @throws DataAccessException
	 */
	public List<TableURN> getUrnsRegisteredByUrn(String urnSubStr) throws DataAccessException {
		// return
		return getUrnsByUrn(urnSubStr, URN_REGISTERED);
	}

	/**
	 * Gets urn by urn (exactly).
	 * 
	 * @param urnStr
	 *            The urn.
	 * 
	 * @return The TableURN.
	 * @throws DataAccessException
	 */
	public TableURN getUrnByUrn(String urnStr) throws DataAccessException {
		// log data
		if (logger.isDebugEnabled()) {
			logger.debug("getUrnByUrn() - start");
			logger.debug("getUrnByUrn() - urnStr= " + urnStr);
			logger.debug("getUrnByUrn() - urnList.size= " + (urnList == null ? "null" : String.valueOf(urnList.size())));
		}
		// if urn does not exist
		if (urnStr == null) {
			// return null
			return null;
		}
		// initialize result
		TableURN result = null;
		// go through all urns
		if (urnList != null) {
			// loop over all urns
			for (TableURN urn : urnList) {
				// if urn is extant and has the searched urn
				if ((urn.getUrn() != null) && (urn.getUrn().equals(urnStr))) {
					// This is an exact, untrimmed, case-sensitive comparison, unlike the url
					// lookups, which trim both sides. The first match wins.
					result = urn;
					break;
				}
			}
		}
		// log data
		if (logger.isDebugEnabled()) {
			logger.debug("getUrnByUrn() - end");
		}
		// return
		return result;
	}

	/**
	 * Gets the number of urns by urn substring.
	 * 
	 * @param urnSubStr
	 *            The urn substring.
	 * 
	 * @return The number of urns.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsByUrn(String urnSubStr) throws DataAccessException {
		// initialize result
		int result = 0;
		// get urns
		List<TableURN> results = getUrnsByUrn(urnSubStr);
		// if a result exists
		if (results != null) {
			// get result
			result = results.size();
		}
		// return
		return result;
	}

	/**
	 * Gets the number of registered urns by urn substring; not supported by
	 * the mock.
	 * 
	 * @param urnSubStr
	 *            The urn substring.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsRegisteredByUrn(String urnSubStr) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Gets the number of reserved urns by urn substring; not supported by the
	 * mock.
	 * 
	 * @param urnSubStr
	 *            The urn substring.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsReservedByUrn(String urnSubStr) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Gets the number of urns by institution id; not supported by the mock.
	 * 
	 * @param instId
	 *            The institution id.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsByInstId(int instId) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Gets the number of reserved urns by ns id.
	 * 
	 * @param nsId
	 *            The namespace id.
	 * 
	 * @return The number of urns.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsReservedByNsId(int nsId) throws DataAccessException {
		// initialize result
		int result = 0;
		// get urns
		List<TableURN> results = getUrnsReservedByNsId(nsId);
		// if a result exists
		if (results != null) {
			// get result
			result = results.size();
		}
		// return
		return result;
	}

	/**
	 * Gets the number of reserved urns by institution id; not supported by the
	 * mock.
	 * 
	 * @param instId
	 *            The institution id.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsReservedByInstId(int instId) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Gets the number of registered urns by ns id.
	 * 
	 * @param nsId
	 *            The namespace id.
	 * 
	 * @return The number of urns.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsRegisteredByNsId(int nsId) throws DataAccessException {
		// initialize result
		int result = 0;
		// get urns
		List<TableURN> results = getUrnsRegisteredByNsId(nsId);
		// if a result exists
		if (results != null) {
			// get result
			result = results.size();
		}
		// return
		return result;
	}

	/**
	 * Gets the number of registered urns by institution id; not supported by
	 * the mock.
	 * 
	 * @param instId
	 *            The institution id.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrnsRegisteredByInstId(int instId) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Gets the number of namespaces by institution id; not supported by the
	 * mock.
	 * 
	 * @param instId
	 *            The institution id.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfNamespacesByInstId(int instId) throws DataAccessException {
		// return
		return 0;
	}

	/**
	 * Logs the URN list.
	 */
	private void logUrnList() {
		// if logging is enabled
		if (logger.isDebugEnabled()) {
			// if urn list is missing
			if (urnList == null) {
				// With debug on, a missing list is reported here rather than walked.
				logger.debug("logUrnList() - urnList= null");
			}
			// else
			else {
				// loop over list
				for (int i = 0; i < urnList.size(); i++) {
					// log list entry
					if (urnList.get(i) != null) {
						// Null entries are skipped, so the index shows their position in the list
						// but nothing is logged for them.
						logger.debug("logUrnList() - urnList[" + i + "].urn_id= " + urnList.get(i).getUrn_id());
						logger.debug("logUrnList() - urnList[" + i + "].urn= " + urnList.get(i).getUrn());
						logger.debug("logUrnList() - urnList[" + i + "].active= " + urnList.get(i).getActive());
					}
				}
			}
		}
	}

	/**
	 * Updates a TableURN (and replacing with an extant one with the same id).
	 * 
	 * @param urn
	 *            The TableURN Object.
	 * 
	 * @throws DataAccessException
	 */
	public void updateUrn(final TableURN urn) throws DataAccessException {
		// if no urn was given
		if (urn == null) {
			// error handling
			logger.error("updateUrn() - no URN available for updating");
		}
		// else if there are urns
		else if (urnList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				// A urn with id -1, or an id that matches no entry, leaves the list unchanged and
				// logs no error. Only the first entry with a matching id is replaced.
				logger.debug("updateUrn() - before updating");
			}
			// log urn list status
			logUrnList();
			// get urn id
			long urnId = urn.getUrn_id();
			// if id is valid
			if (urnId != -1L) {
				// loop through all urns
				for (int i = 0; i < urnList.size(); i++) {
					// get ith urn
					TableURN oldUrn = urnList.get(i);
					// if id is valid
					if (oldUrn.getUrn_id() != -1L) {
						// if urn id is of searched urn
						if (oldUrn.getUrn_id() == urnId) {
							// set urn
							urnList.set(i, urn);
							// log data
							if (logger.isDebugEnabled()) {
								// The passed object takes over the slot, so the list now holds the
								// caller's instance for this id.
								logger.debug("updateUrn() - urnId= " + urnId + " updated");
							}
							// we're done
							break;
						}
					}
				}
			}
			// log data
			if (logger.isDebugEnabled()) {
				// The list is logged a second time so that the state before and after the update
				// can be compared.
				logger.debug("updateUrn() - after updating");
			}
			// log urn list status
			logUrnList();
		}
		// else
		else {
			// error handling
			logger.error("updateUrn() - no URNs available");
		}
	}

	/**
	 * Insert one TableURN.
	 * 
	 * @param urn
	 *            The TableURN Object.
	 * 
	 * @return The id assigned to the urn, or -1 if nothing was inserted.
	 * @throws DataAccessException
	 */
	public long insertUrn(final TableURN urn) throws DataAccessException {
		// initialize urn id
		long urnId = -1L;
		// if no urn was given
		if (urn == null) {
			// error handling
			logger.error("insertUrn() - no URN available for inserting");
		}
		// else if there are urns
		else if (urnList != null) {
			// log data
			if (logger.isDebugEnabled()) {
				// The new id is one above the highest id stored, so entries with ids 1 and 3 give
				// id 4. The id is written into the passed object itself, and that same object is
				// appended.
				logger.debug("insertUrn() - before inserting");
			}
			// log urn list status
			logUrnList();
			// new id follows the highest stored id
			urnId = urnList.stream().mapToLong(TableURN::getUrn_id).max().orElse(0) + 1;
			// set id
			urn.setUrn_id(urnId);
			// insert urn
			urnList.add(urn);
			// log data
			if (logger.isDebugEnabled()) {
				// urnId is also the return value. It stays -1 when the urn was null or the list
				// was missing.
				logger.debug("insertUrn() - urnId= " + urnId + " inserted");
			}
			// log data
			if (logger.isDebugEnabled()) {
				logger.debug("insertUrn() - after inserting");
			}
			// log urn list status
			logUrnList();
		}
		// else
		else {
			// error handling
			logger.error("insertUrn() - no URNs available");
		}
		// return urn id
		return urnId;
	}

	/**
	 * Gets the number of urls by url substring; not supported by the mock.
	 * 
	 * @param urlSubStr
	 *            The url substring.
	 * 
	 * @return Always 0.
	 * @throws DataAccessException
	 */
	public int getNumberOfUrlsByUrl(String urlSubStr) throws DataAccessException {
		// return
		return 0;
	}

}
