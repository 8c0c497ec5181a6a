/*
 * Answers mimetype queries from an in-memory list supplied through setMimetypeList.
 * getMimetypeById scans for the first entry with the requested id. getMimetypes hands back the
 * same list reference the setter stored, so a caller that modifies that list changes what later
 * lookups see.
 */
package org.miriRel.database.mock;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.MimetypeDaoIf;
import org.miriRel.database.model.TableMIMETYPES;

/**
 * Mock implementation of <code>MimetypeDaoIf</code>
 * 
 * Works on an in-memory list of mimetypes.
 * 
 *
 */
public class MimetypeDaoMock implements MimetypeDaoIf {
	
	private final static Logger logger = Logger.getLogger(MimetypeDaoMock.class);

	/**
	 * Null until the setter runs; while it is null, getMimetypeById returns null and getMimetypes
	 * returns null.
	 */
	List<TableMIMETYPES> mimetypeList;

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
	 * {@inheritDoc}
	 */
	public TableMIMETYPES getMimetypeById(int mimetypeId) {
		if(logger.isDebugEnabled()){
			logger.debug("getMimetypeById() - start");
			logger.debug("getMimetypeById() - mimetypeId= " +mimetypeId);
			logger.debug("getMimetypeById() - mimetypeList.size= " +(mimetypeList==null ? "null" : String.valueOf(mimetypeList.size())));
		}//if(logger.isDebugEnabled())
		
		// A request for -1 returns null before any scan.
		if(mimetypeId==-1){
			return null;
		}
		TableMIMETYPES result=null;
		
		if(mimetypeList!=null){
			Iterator<TableMIMETYPES>  it = mimetypeList.iterator();
			while(it.hasNext()){
				TableMIMETYPES mimetype=it.next();
				// Entries carrying id -1 are passed over and never returned; the loop moves on to
				// the next entry.
				if(mimetype.getMimetype_id()==-1){
					;
				}else if(mimetype.getMimetype_id()==mimetypeId){
					result=mimetype;
					break;
				}//if(mimetype.getMimetype_id()==mimetypeId){
			}//while(it.hasNext()){
		}//if(mimetypeList!=null)
				
		if(logger.isDebugEnabled()){
			logger.debug("getMimetypeById() - end");
		}//if(logger.isDebugEnabled())
		return result;
	}

	/** 
	 * {@inheritDoc}
	 */
	public List<TableMIMETYPES> getMimetypes() {
		return getMimetypeList();
	}

}
