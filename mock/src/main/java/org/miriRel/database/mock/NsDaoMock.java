/*
 * Looks up namespaces by id in an in-memory list set through setNsList, returning the first entry
 * whose id matches, or null.
 */
package org.miriRel.database.mock;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.NsDaoIf;
import org.miriRel.database.model.TableNAMESPACE;

/**
 * Mock implementation of <code>NsDaoIf</code>
 * 
 * Works on an in-memory list of namespaces.
 * 
 *
 */
public class NsDaoMock implements NsDaoIf {
	
	private final static Logger logger = Logger.getLogger(NsDaoMock.class);
	
	/**
	 * Null until injected; a null list makes every lookup return null.
	 */
	List<TableNAMESPACE> nsList;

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
	 * {@inheritDoc}
	 */
	public TableNAMESPACE getNamespaceById(int nsId) {
		if(logger.isDebugEnabled()){
			logger.debug("getNamespaceById() - start");
			logger.debug("getNamespaceById() - nsId= " +nsId);
			logger.debug("getNamespaceById() - nsList.size= " +(nsList==null ? "null" : String.valueOf(nsList.size())));
		}//if(logger.isDebugEnabled())
		
		// -1 means no namespace and returns null at once.
		if(nsId==-1){
			return null;
		}
		TableNAMESPACE result=null;
		
		if(nsList!=null){
			Iterator<TableNAMESPACE>  it = nsList.iterator();
			while(it.hasNext()){
				TableNAMESPACE ns=it.next();
				// Entries with id -1 are skipped; otherwise the first equal id ends the loop, so
				// later duplicates are never reached.
				if(ns.getNs_id()==-1){
					;
				}else if(ns.getNs_id()==nsId){
					result=ns;
					break;
				}//if(ns.getNs_id()==nsId)
			}//while(it.hasNext())
		}//if(nsList!=null)
				
		if(logger.isDebugEnabled()){
			logger.debug("getNamespaceById() - end");
		}//if(logger.isDebugEnabled())
		return result;
	}

}
