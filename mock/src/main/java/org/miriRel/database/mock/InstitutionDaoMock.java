/*
 * Serves institution lookups by id from a list injected through setInstitutionList, with no
 * database behind it. getInstitutionById walks that list in order and returns the first entry
 * whose id equals the request, so with duplicate ids the earlier entry wins.
 */
package org.miriRel.database.mock;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.InstitutionDaoIf;
import org.miriRel.database.model.TableINSTITUTION;

/**
 * Mock implementation of <code>InstitutionDaoIf</code>
 * 
 * Works on an in-memory list of institutions.
 * 
 *
 */
public class InstitutionDaoMock implements InstitutionDaoIf {
	
	private final static Logger logger = Logger.getLogger(InstitutionDaoMock.class);
	
	/**
	 * Shared by the getter, the setter and the lookup; it stays null until setInstitutionList is
	 * called, and until then every lookup returns null.
	 */
	List<TableINSTITUTION> institutionList;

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
		this.institutionList = institutionList;
	}

	/** 
	 * {@inheritDoc}
	 */
	public TableINSTITUTION getInstitutionById(int institutionId) {
		if(logger.isDebugEnabled()){
			logger.debug("getInstitutionById() - start");
			logger.debug("getInstitutionById() - institutionId= " +institutionId);
			logger.debug("getInstitutionById() - institutionList.size= " +(institutionList==null ? "null" : String.valueOf(institutionList.size())));
		}//if(logger.isDebugEnabled())
		
		// -1 is handled as "no id" and answers null without touching the list.
		if(institutionId==-1){
			return null;
		}
		TableINSTITUTION result=null;
		
		if(institutionList!=null){

			Iterator<TableINSTITUTION> it = institutionList.iterator();
			while(it.hasNext()){
				TableINSTITUTION institution=it.next();
				// The break keeps the first match: for a list holding ids 3, 7, 7, a request for 7
				// returns the entry at position 1.
				if(institution.getInstitution_id()==institutionId){
					result=institution;
					break;
				}//if(institution.getInstitution_id()==institutionId)
			}//while(it.hasNext())
		}//if(institutionList!=null)
		
		if(logger.isDebugEnabled()){
			logger.debug("getInstitutionById() - end");
		}//if(logger.isDebugEnabled())
		return result;
	}

}
