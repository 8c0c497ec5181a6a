/*
 * In-memory implementation of the URN DAO interface, backed by one list of TableURN rows set
 * through setUrnList. Each lookup scans that list in order: by URN prefix, by exact URN, by id or
 * by namespace id, and the list queries can also filter on the active status. The count methods
 * call the list queries and turn a null result into 0. updateUrn replaces a row that has the same
 * id, and insertUrn appends a row with a new id. The field holds the caller's list reference, so
 * inserts and updates change that same list object.
 */
package org.miriRel.database.mock;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.UrnDaoIf;
import org.miriRel.database.model.TableURN;

/**
 * This class represents a DAO (Data Access Object) mock for the "URN" table.
 * 
 */
public class UrnDaoMock implements UrnDaoIf {
    private static final Logger logger = Logger
            .getLogger(UrnDaoMock.class);

    /**
     * Values compared with TableURN.getActive(); in the private queries a null status filter
     * matches rows of any status.
     */
    private static final Integer URN_RESERVED = new Integer(2);
    private static final Integer URN_REGISTERED = new Integer(1);
    private static final Integer URN_INACTIVE = new Integer(0);

    /**
     * Null until setUrnList is called; while null, the list queries and single lookups return
     * null, the count methods return 0, and updateUrn and insertUrn only log an error.
     */
    List<TableURN> urnList;

    /**
     * getUrnList.
     * 
     * @return the urnList
     */
    public List<TableURN> getUrnList() {
        return urnList;
    }

    /**
     * setUrnList.
     * 
     * @param urnList the urnList to set
     */
    public void setUrnList(List<TableURN> urnList) {
        this.urnList = urnList;
    }

    /**
     * Prefix search over the stored URN strings, keeping list order. It returns null when urnStr
     * is null or no list is set, and an empty list when nothing matches. For example, "urn:a"
     * matches "urn:a" and "urn:a:1" but not "urn:b". Rows whose URN is null are skipped.
     */
    private List<TableURN> getUrnsByUrn(String urnStr, Integer active) {        
        if (logger.isDebugEnabled()) {
            logger.debug("getUrnsByUrn() - start");
            
            logger.debug("getUrnsByUrn() - urnStr= " + urnStr);
            logger.debug("getUrnsByUrn() - active= " + active);
            logger.debug("getUrnsByUrn() - urnList.size= "
                    + (urnList == null ? "null" : String.valueOf(urnList.size())));
        }

        if (urnStr == null) {
            return null;
        }

        List<TableURN> results = null;

        if (urnList != null) {
            results = new ArrayList<TableURN>();

            for (TableURN urn : urnList) {
                // getActive() is boxed so it can be compared with the Integer filter; a null
                // filter skips this check entirely.
                if (active == null
                        || active.equals(new Integer(urn.getActive()))) {
                    if (urn.getUrn() != null
                            && urn.getUrn().startsWith(urnStr)) {
                        results.add(urn);
                    }
                }
            }
            
            if (logger.isDebugEnabled()) {
                logger.debug("getUrnsByUrn() - results.size= " + results.size());
            }
            
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("getUrnsByUrn() - end");
        }
        
        return results;
    }

    /**
     * No status filter, so reserved, registered and inactive rows are all returned.
     */
    public List<TableURN> getUrnsByUrn(String urnStr) {
        return getUrnsByUrn(urnStr, null);
    }

    public List<TableURN> getReservedUrnsByUrn(String urnStr) {
        return getUrnsByUrn(urnStr, URN_RESERVED);
    }

    public List<TableURN> getRegisteredUrnsByUrn(String urnStr) {
        return getUrnsByUrn(urnStr, URN_REGISTERED);
    }

    /**
     * Returns the first row whose id equals urnId, or null when there is none or no list is set.
     */
    public TableURN getUrnById(long urnId) {
        if (logger.isDebugEnabled()) {
            logger.debug("getUrnById() - start");

            logger.debug("getUrnById() - urnId= " + urnId);
            logger.debug("getUrnById() - urnList.size= "
                    + (urnList == null ? "null" : String.valueOf(urnList.size())));
        }

        // -1 is the id that insertUrn returns when nothing was inserted, so it is answered with
        // null without scanning.
        if (urnId == -1) {
            return null;
        }

        TableURN result = null;

        if (urnList != null) {
            for (TableURN urn : urnList) {
                if (urn.getUrn_id() == urnId) {
                    result = urn;
                    break;
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("getUrnById() - end");
        }

        return result;
    }

    /**
     * Delegates with no status filter; like the other namespace queries it returns null for nsId
     * -1 or an unset list.
     */
    public List<TableURN> getUrnsByNsId(int nsId) {
        if (logger.isDebugEnabled()) {
            logger.debug("getUrnsByNsId() - start");
        }

        List<TableURN> results = getUrnsByNsId(nsId, null);

        if (logger.isDebugEnabled()) {
            logger.debug("getUrnsByNsId() - end");
        }

        return results;
    }

    public List<TableURN> getReservedUrnsByNsId(int nsId) {
        if (logger.isDebugEnabled()) {
            logger.debug("getReservedUrnsByNsId() - start");
        }

        List<TableURN> results = getUrnsByNsId(nsId, URN_RESERVED);

        if (logger.isDebugEnabled()) {
            logger.debug("getReservedUrnsByNsId() - end");
        }

        return results;
    }

    public List<TableURN> getRegisteredUrnsByNsId(int nsId) {
        if (logger.isDebugEnabled()) {
            logger.debug("getRegisteredUrnsByNsId() - start");
        }

        List<TableURN> results = getUrnsByNsId(nsId, URN_REGISTERED);

        if (logger.isDebugEnabled()) {
            logger.debug("getRegisteredUrnsByNsId() - end");
        }

        return results;
    }

    /**
     * Same shape as the prefix search, but it tests the namespace id for equality. nsId -1 gives
     * null, and an unset list also gives null rather than an empty list.
     */
    private List<TableURN> getUrnsByNsId(int nsId, Integer active) {
        if (logger.isDebugEnabled()) {
            logger.debug("getUrnsByNsId() - start");

            logger.debug("getUrnsByNsId() - nsId= " + nsId);
            logger.debug("getUrnsByNsId() - active= " + active);
            logger.debug("getUrnsByNsId() - urnList.size= "
                    + (urnList == null ? "null" : String.valueOf(urnList.size())));
        }

        if (nsId == -1) {
            return null;
        }

        List<TableURN> results = null;

        if (urnList != null) {
            results = new ArrayList<TableURN>();

            for (TableURN urn : urnList) {
                if (active == null
                        || active.equals(new Integer(urn.getActive()))) {
                    // Rows with a null URN string are left out even though only the namespace id
                    // is compared.
                    if (urn.getUrn() != null && urn.getNs_id() == nsId) {
                        results.add(urn);
                    }
                }
            }

            if (logger.isDebugEnabled()) {
                logger.debug("getUrnsByNsId() - results.size= " + results.size());
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("getUrnsByNsId() - end");
        }

        return results;
    }

    /**
     * Replaces the first row with the same id at its current position. If the id is -1 or no row
     * has that id, the list stays unchanged and no error is logged; a null argument or an unset
     * list is only logged as an error.
     */
    public void updateUrn(TableURN urn) {
        if (urn == null) {
            logger.error("updateUrn() - no URN available for updating");
        } else if (urnList != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("updateUrn() - before updating");
            }

            logUrnList();

            long urnId = urn.getUrn_id();

            if (urnId != -1) {
                for (int i = 0; i < urnList.size(); i++) {
                    TableURN oldUrn = urnList.get(i);

                    if (oldUrn.getUrn_id() != -1
                            && oldUrn.getUrn_id() == urnId) {
                        urnList.set(i, urn);

                        if (logger.isDebugEnabled()) {
                            logger.debug("updateUrn() - urnId= " + urnId
                                    + " updated");
                        }
                        break;
                    }
                }
            }

            if (logger.isDebugEnabled()) {
                logger.debug("updateUrn() - after updating");
            }

            logUrnList();
        } else {
            logger.error("updateUrn() - no URNs available");          
        }
    }
    
    /**
     * Debug dump of id, URN and status for each row, skipping null entries. It runs before and
     * after each change so the log shows both states.
     */
    private void logUrnList() {
        if (logger.isDebugEnabled()) {
            if (urnList != null) {
                for (int i = 0; i < urnList.size(); i++) {
                    if (urnList.get(i) != null) {
                        logger.debug("logUrnList() - urnList[" + i
                                + "].urn_id= " + urnList.get(i).getUrn_id());
                        logger.debug("logUrnList() - urnList[" + i + "].urn= "
                                + urnList.get(i).getUrn());
                        logger.debug("logUrnList() - urnList[" + i
                                + "].active= " + urnList.get(i).getActive());
                    }
                }
            } else {
                logger.debug("logUrnList() - urnList= null");
            }
        }
    }

    public long insertUrn(TableURN urn) {
        // -1 stays the result when the argument is null or no list is set, and it is the same
        // value the id and namespace lookups reject.
        long urnId = -1;

        if (urn == null) {
            logger.error("insertUrn() - no URN available for inserting");
        } else if (urnList != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("insertUrn() - before inserting");
            }

            logUrnList();

            // The id is one above the highest stored id: with ids 1 and 3 the URN gets id 4. The
            // passed object is changed in place.
            urnId = urnList.stream().mapToLong(TableURN::getUrn_id).max().orElse(0) + 1;
            urn.setUrn_id(urnId);
            // Appended at the end, so the list queries return the new row after all older ones. An
            // empty list gives id 1, because the maximum defaults to 0.
            urnList.add(urn);

            if (logger.isDebugEnabled()) {
                logger.debug("insertUrn() - urnId= " + urnId + " inserted");
            }

            if (logger.isDebugEnabled()) {
                logger.debug("insertUrn() - after inserting");
            }

            logUrnList();
        } else {
            logger.error("insertUrn() - no URNs available");
        }

        return urnId;
    }

    /**
     * Exact, case-sensitive match. If several rows share the same URN, the first in list order is
     * returned.
     */
    public TableURN getUrnByUrn(String urnStr) {
        if (logger.isDebugEnabled()) {
            logger.debug("getUrnByUrn() - start");

            logger.debug("getUrnByUrn() - urnStr= " + urnStr);
            logger.debug("getUrnByUrn() - urnList.size= "
                    + (urnList == null ? "null" : String.valueOf(urnList.size())));
        }

        if (urnStr == null) {
            return null;
        }

        TableURN result = null;

        if (urnList != null) {
            for (TableURN urn : urnList) {
                if (urn.getUrn() != null && urn.getUrn().equals(urnStr)) {                
                    result = urn;
                    break;
                }
            }
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("getUrnByUrn() - end");
        }

        return result;
    }
    
    /**
     * Counts prefix matches of any status. A null result from a null urnStr or an unset list
     * becomes 0, so 0 can also mean that no data was searched.
     */
    public int getNumberOfUrnsByUrn(String urnStr) {
        List<TableURN> results = getUrnsByUrn(urnStr);
        
        if (results != null) {
            return results.size();
        }
        
        return 0;
    }
    
    /**
     * Counts rows with status 2 in the namespace. nsId -1 or an unset list yields 0, as an empty
     * match does.
     */
    public int getNumberOfReservedUrnsByNsId(int nsId) {
        List<TableURN> results = getReservedUrnsByNsId(nsId);
        
        if (results != null) {
            return results.size();
        }
        
        return 0;
    }
    
    /**
     * Counts rows with status 1 in the namespace, and turns a null query result into 0 in the same
     * way.
     */
    public int getNumberOfRegisteredUrnsByNsId(int nsId) {
        List<TableURN> results = getRegisteredUrnsByNsId(nsId);
        
        if (results != null) {
            return results.size();
        }
        
        return 0;
    }
}
