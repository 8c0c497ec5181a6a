/*
 * Resolves permission entries by id against a list injected with setPermissionList.
 * getPermissionById scans in list order, skips entries whose id is -1 and returns the first exact
 * match. It returns null when the id is -1, when the list is null or when nothing matches.
 */
package org.miriRel.database.mock;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.PermissionDaoIf;
import org.miriRel.database.model.TablePERMISSION;

/**
 * Mock implementation of <code>PermissionDaoIf</code>
 * 
 * Works on an in-memory list of permissions.
 * 
 *
 */
public class PermissionDaoMock implements PermissionDaoIf {
	
	private final static Logger logger = Logger.getLogger(PermissionDaoMock.class);

	/**
	 * Holds the reference passed to the setter, so changes the caller makes to that list show up
	 * in later lookups.
	 */
	List<TablePERMISSION> permissionList;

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
	 * {@inheritDoc}
	 */
	public TablePERMISSION getPermissionById(int permissionId) {
		if(logger.isDebugEnabled()){
			logger.debug("getPermissionById() - start");
			logger.debug("getPermissionById() - permissionId= " +permissionId);
			logger.debug("getPermissionById() - permissionList.size= " +(permissionList==null ? "null" : String.valueOf(permissionList.size())));
		}//if(logger.isDebugEnabled())

		if(permissionId==-1){
			return null;
		}
		TablePERMISSION result=null;

		if(permissionList!=null){
			Iterator<TablePERMISSION>  it = permissionList.iterator();
			while(it.hasNext()){
				TablePERMISSION permission=it.next();
				if(permission.getPermission_id()==-1){
					;
				}else if(permission.getPermission_id()==permissionId){
					// For a list with ids 1, 2, 2, asking for 2 returns the entry at position 1
					// and stops there.
					result=permission;
					break;
				}//if(permission.getPermission_id()==permissionId)
			}//while(it.hasNext())
		}//if(permissionList!=null)

		if(logger.isDebugEnabled()){
			logger.debug("getPermissionById() - end");
		}//if(logger.isDebugEnabled())
		return result;
	}

}
