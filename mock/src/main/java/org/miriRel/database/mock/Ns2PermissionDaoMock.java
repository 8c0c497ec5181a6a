/*
 * Collects the namespace permissions of one person from an in-memory list injected with
 * setNs2permissionList. Unlike the single-entry lookups in the other mocks,
 * getNs2PermissionsByPersId returns every matching entry, in list order, inside a newly built
 * list.
 */
package org.miriRel.database.mock;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.Ns2PermissionDaoIf;
import org.miriRel.database.model.TableNS2PERMISSION;

/**
 * Mock implementation of <code>Ns2PermissionDaoIf</code>
 * 
 * Works on an in-memory list of namespace permissions.
 * 
 *
 */
public class Ns2PermissionDaoMock implements Ns2PermissionDaoIf {
	
	private final static Logger logger = Logger.getLogger(Ns2PermissionDaoMock.class);
	
	List<TableNS2PERMISSION> ns2permissionList;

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
	 * {@inheritDoc}
	 */
	public List<TableNS2PERMISSION> getNs2PermissionsByPersId(int persId) {
		if(logger.isDebugEnabled()){
			logger.debug("getNs2PermissionByPersId() - start");
			logger.debug("getNs2PermissionByPersId() - persId= " +persId);
		}//if(logger.isDebugEnabled())
		
		// Callers get null here, not an empty list, so they must handle both null and empty
		// results.
		if(persId==-1){
			return null;
		}
		// Stays null when no list was injected; otherwise it becomes a new list that is empty when
		// nothing matches, e.g. persId 4 against entries for persons 2 and 3 gives an empty list.
		List<TableNS2PERMISSION> results=null;
		
		if(ns2permissionList!=null){
			if(logger.isDebugEnabled()){
				logger.debug("getNs2PermissionByPersId() - ns2permissionList.size= " +ns2permissionList.size());
			}//if(logger.isDebugEnabled())
			// A fresh list is built, so adding to or removing from the result leaves
			// ns2permissionList unchanged.
			results = new ArrayList<TableNS2PERMISSION>();
			
			for(TableNS2PERMISSION ns2Permission : ns2permissionList){
				// Entries for person -1 are skipped, so they never land in the result.
				if(ns2Permission.getPerson_id()==-1){
					;
				}else if(ns2Permission.getPerson_id()==persId){
					results.add(ns2Permission);
				}//if(ns2Permission.getPerson_id()==-1){
			}//for(TableNS2PERMISSION ns2Permission : ns2permissionList){
			if(logger.isDebugEnabled()){
				logger.debug("getNs2PermissionByPersId() - results.size= " +results.size());
			}//if(logger.isDebugEnabled())
		}//if(ns2permissionList!=null)
				
			
		if(logger.isDebugEnabled()){
			logger.debug("getNs2PermissionByPersId() - end");
		}//if(logger.isDebugEnabled())
		return results;
	}		

}
