/*
 * Keeps URL entries in an in-memory list injected with setUrlList and serves both queries and
 * changes on it. Lookups by URN id filter entries by getUrn_id, optionally keep only those with a
 * positive error value, and then either collect them into a new list or count them. Lookups by URL
 * string compare trimmed text, either exactly or by prefix. updateUrl, insertUrl and deleteUrl
 * change the injected list itself, so every later query, and any caller holding the same list,
 * sees the change; when the list is null they log an error and change nothing.
 */
package org.miriRel.database.mock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.UrlDaoIf;
import org.miriRel.database.model.TableURL;

/**
 * Mock implementation of <code>UrlDaoIf</code>
 * 
 * Works on an in-memory list of URLs.
 * 
 *
 */
public class UrlDaoMock implements UrlDaoIf {

	private final static Logger logger = Logger.getLogger(UrlDaoMock.class);
	
	/**
	 * Shared state of all methods; it is the reference passed to the setter, and it must support
	 * add, set and remove for the changing methods to work.
	 */
	List<TableURL> urlList;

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
	 * {@inheritDoc}
	 */
	public List<TableURL> getUrlsByUrnId(long urnId) {
		if(logger.isDebugEnabled()){
			logger.debug("getUrlsByUrnId() - start");
			logger.debug("getUrlsByUrnId() - urnId= " +urnId);
		}//if(logger.isDebugEnabled())
		
		// -1 yields null; a missing list also yields null, and a list with no matches yields an
		// empty new list.
		if(urnId==-1){
			return null;
		}
		List<TableURL> results=null;
	
		if(urlList!=null){
			if(logger.isDebugEnabled()){
				logger.debug("getUrlsByUrnId() - urlList.size= " +urlList.size());
			}//if(logger.isDebugEnabled())
			results = new ArrayList<TableURL>();
			
			// Entries whose URN id is -1 are skipped; all others with an equal URN id are kept in
			// list order.
			for(TableURL url : urlList){
				if(url.getUrn_id()==-1){
					;
				}else if(url.getUrn_id()==urnId){
					results.add(url);
				}//if(url.getUrn_id()==-1)
			}//for(TableURL url : urlList){
			if(logger.isDebugEnabled()){
				logger.debug("getUrnIdsByNsId() - results.size= " +results.size());
			}//if(logger.isDebugEnabled())
		}//if(urlList!=null){			
			
		if(logger.isDebugEnabled()){
			logger.debug("getUrlsByUrnId() - end");
		}//if(logger.isDebugEnabled())
		return results;
	}

	/** 
	 * {@inheritDoc}
	 */
	public List<TableURL> getFaultyUrlsByUrnId(long urnId) {
		if(logger.isDebugEnabled()){
			logger.debug("getFaultyUrlsByUrnId() - start");
			logger.debug("getFaultyUrlsByUrnId() - urnId= " +urnId);
		}//if(logger.isDebugEnabled())
		
		if(urnId==-1){
			return null;
		}
		List<TableURL> results=null;
	
		if(urlList!=null){
			if(logger.isDebugEnabled()){
				logger.debug("getFaultyUrlsByUrnId() - urlList.size= " +urlList.size());
			}//if(logger.isDebugEnabled())
			results = new ArrayList<TableURL>();
			
			for(TableURL url : urlList){
				// Null entries and entries with URN id -1 are skipped before any other field is
				// read.
				if(url==null ||url.getUrn_id()==-1){
					;
				}else if(url.getUrn_id()==urnId){
					int url_error = url.getUrl_error();
					if(logger.isDebugEnabled()){
						logger.debug("getFaultyUrlsByUrnId() - url= " +url.getUrl());
						logger.debug("getFaultyUrlsByUrnId() - url_error= " +url_error);
					}//if(logger.isDebugEnabled())
					// Only a positive error value marks a URL as faulty: for URN 5 with entries
					// whose errors are 0, 2 and -1, only the entry with 2 is returned.
					if(url_error>0){
						results.add(url);
					}//if(url_error>0)
				}//if(url.getUrn_id()==-1)
			}//for(TableURL url : urlList){
			if(logger.isDebugEnabled()){
				logger.debug("getUrnIdsByNsId() - results.size= " +results.size());
			}//if(logger.isDebugEnabled())
		}//if(urlList!=null){			
			
		if(logger.isDebugEnabled()){
			logger.debug("getFaultyUrlsByUrnId() - end");
		}//if(logger.isDebugEnabled())
		return results;
	}

	/** 
	 * {@inheritDoc}
	 */
	public int getNumberOfFaultyUrlsByUrnId(long urnId) {
		if(logger.isDebugEnabled()){
			logger.debug("getNumberOfFaultyUrlsByUrnId() - start");
			logger.debug("getNumberOfFaultyUrlsByUrnId() - urnId= " +urnId);
		}//if(logger.isDebugEnabled())
		
		// Here -1 gives 0 instead of null, and a null list also gives 0, because number starts at
		// 0.
		if(urnId==-1){
			return 0;
		}
		int number=0;
	
		if(urlList!=null){
			if(logger.isDebugEnabled()){
				logger.debug("getNumberOfFaultyUrlsByUrnId() - urlList.size= " +urlList.size());
			}//if(logger.isDebugEnabled())
			
			for(TableURL url : urlList){
				if(url==null ||url.getUrn_id()==-1){
					;
				}else if(url.getUrn_id()==urnId){
					int url_error = url.getUrl_error();
					if(logger.isDebugEnabled()){
						logger.debug("getNumberOfFaultyUrlsByUrnId() - url= " +url.getUrl());
						logger.debug("getNumberOfFaultyUrlsByUrnId() - url_error= " +url_error);
					}//if(logger.isDebugEnabled())
					// Uses the same test as getFaultyUrlsByUrnId, so whenever the list is not null
					// this count equals the size of that method's result.
					if(url_error>0){
						number++;
					}//if(url_error>0)
				}//if(url.getUrn_id()==-1)
			}//for(TableURL url : urlList){
		}//if(urlList!=null){			
			
		if(logger.isDebugEnabled()){
			logger.debug("getNumberOfFaultyUrlsByUrnId() - number= " +number);
			logger.debug("getNumberOfFaultyUrlsByUrnId() - end");
		}//if(logger.isDebugEnabled())
		return number;
	}

	/** 
	 * {@inheritDoc}
	 */
	public int getNumberOfUrlsByUrnId(long urnId) {
		if(logger.isDebugEnabled()){
			logger.debug("getNumberOfUrlsByUrnId() - start");
			logger.debug("getNumberOfUrlsByUrnId() - urnId= " +urnId);
		}//if(logger.isDebugEnabled())
		
		if(urnId==-1){
			return 0;
		}
		int number=0;
	
		if(urlList!=null){
			if(logger.isDebugEnabled()){
				logger.debug("getNumberOfUrlsByUrnId() - urlList.size= " +urlList.size());
			}//if(logger.isDebugEnabled())
			
			for(TableURL url : urlList){
				if(url==null ||url.getUrn_id()==-1){
					;
				}else if(url.getUrn_id()==urnId){
					// Counts every entry for the URN regardless of its error value; with errors 0,
					// 2 and -1 under URN 5 the count is 3, while the faulty count is 1.
					number++;
				}//if(url.getUrn_id()==-1)
			}//for(TableURL url : urlList){
			if(logger.isDebugEnabled()){
				logger.debug("getNumberOfUrlsByUrnId() - number= " +number);
			}//if(logger.isDebugEnabled())
		}//if(urlList!=null){			
			
		if(logger.isDebugEnabled()){
			logger.debug("getNumberOfUrlsByUrnId() - end");
		}//if(logger.isDebugEnabled())
		return number;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void updateUrl(TableURL url, String urlStr) {
		// A null argument only logs an error, and the list is left untouched.
		if(url==null){
			logger.error("updateUrl() - no URL available for updating");
		}else{
			if(urlList!=null){
				// The entry to replace is located by urlStr, not by the new object's own URL, so
				// the replacement may carry a changed address.
				Integer index = getIndexOfUrlListByUrlStr(urlStr);

				if(index!=null){
					if(logger.isDebugEnabled()){
						logger.debug("updateUrl() - updating URL " +urlStr);
					}//if(logger.isDebugEnabled())
					// set keeps the position, so the order seen by the other scans is unchanged.
					urlList.set(index, url);
					if(logger.isDebugEnabled()){
						logger.debug("updateUrl() - updated entry: urlList[" +index +"].url= " +urlList.get(index).getUrl());
					}//if(logger.isDebugEnabled())
				}else{
					logger.error("updateUrl() - URL not found");
				}//if(index!=null)
			}else{
				logger.error("updateUrl() - no URLs available");
			}//if(urlList!=null)
		}//if(url==null)
	}

	/** 
	 * {@inheritDoc}
	 */
	public void insertUrl(TableURL url) {
		if(url==null){
			logger.error("insertUrl() - no URL available for inserting");
		}else{
			if(urlList!=null){
				if(logger.isDebugEnabled()){
					logger.debug("insertUrl() - inserting URL");
				}//if(logger.isDebugEnabled())
				// Appends at the end with no duplicate check; after a second entry with the same
				// URL is added, getUrlByUrl still returns the earlier one.
				urlList.add(url);
				if(logger.isDebugEnabled()){
					logger.debug("insertUrn() - URL " +url.getUrl() +" inserted");
				}//if(logger.isDebugEnabled())
			}else{
				logger.error("updateUrl() - no URLs available");
			}//if(urlList!=null)
		}//if(url==null)
	}

	/**
	 * Searches for a URL in the list of URLs
	 *   
	 * @param urlStr <code>String</code> to be searched for
	 * @return Integer - The index of the URL found, <code>null</code> - otherwise
	 */
	private Integer getIndexOfUrlListByUrlStr(String urlStr) {
		// A null request gives null, which updateUrl reports as not found.
		Integer result=null;
		
		if(urlStr!=null){
			// Trims the request once, and each stored URL is trimmed at comparison, so " x/y " and
			// "x/y" match.
			urlStr=urlStr.trim();
			
			// An indexed loop, so the position can be handed to List.set; the first match wins.
			for(int i=0; i<urlList.size(); i++){
				TableURL url = urlList.get(i);
				
				if(url==null || url.getUrl()==null){
					;
				}else{
					if(url.getUrl().trim().equals(urlStr)){
						result= new Integer(i);
						break;
					}//if(url.getUrl().trim().equals(urlStr))
				}//if(url==null || url.getUrl()==null)
			}//for(int i=0; i<urlList.size(); i++)
		}//if(urlStr!=null)
		
		if(logger.isDebugEnabled()){
			logger.debug("getIndexOfUrlListByUrlStr() - urlStr= " +urlStr);
			logger.debug("getIndexOfUrlListByUrlStr() - result= " +result);
		}//if(logger.isDebugEnabled())
		return result;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void deleteUrl(String urlStr) {
		if(logger.isDebugEnabled()){
			logger.debug("deleteUrl() - start");
			logger.debug("deleteUrl() - urlStr= " +urlStr);
			logger.debug("deleteUrl() - before deleting: urlList.size= " +(urlList==null ? "null" : String.valueOf(urlList.size())));
		}//if(logger.isDebugEnabled())
		
		TableURL result = null;
		
		if(logger.isDebugEnabled()){
			logger.debug("deleteUrl() - urlStr= " +urlStr);
		}//if(logger.isDebugEnabled())
		
		// Null or empty input, or no list, falls through to the "not found" error log.
		if(urlStr==null || urlStr.isEmpty() || urlList==null){
			;
		}else{
			Iterator<TableURL> it = urlList.iterator();
			// The loop has no break, so when several entries share the trimmed URL, result ends up
			// as the last of them and only that entry is removed.
			while(it.hasNext()){
				TableURL searchedUrl=it.next();
				if(searchedUrl==null || searchedUrl.getUrl()==null){
					;
				}else{
					if(searchedUrl.getUrl().trim().equals(urlStr.trim())){
						result= searchedUrl;
					}//if(searchedUrl.getUrl().trim().equals(urlStr))
				}//if(searchedUrl==null || searchedUrl.getUrl()==null)
			}//while(it.hasNext())
		}//if(urlStr==null || urlStr.isEmpty())

		if(result!=null){
			if(logger.isDebugEnabled()){
				logger.debug("deleteUrl() - deleting URL");
			}//if(logger.isDebugEnabled())
			urlList.remove(result);
		}else{
			logger.error("deleteUrl() - URL not found");
		}//if(result!=null)
		
		if(logger.isDebugEnabled()){
			logger.debug("deleteUrl() - after deleting: urlList.size= " +(urlList==null ? "null" : String.valueOf(urlList.size())));
			logger.debug("deleteUrl() - end");
		}//if(logger.isDebugEnabled())
	}

	/** 
	 * {@inheritDoc}
	 */
	public List<TableURL> getUrlsByUrl(String urlStr) {
		if(logger.isDebugEnabled()){
			logger.debug("getUrlsByUrl() - start");
			logger.debug("getUrlsByUrl() - url= " +urlStr);
		}//if(logger.isDebugEnabled())
		
		// Only null returns null; an empty string is accepted here, unlike in deleteUrl.
		if(urlStr==null){
			return null;
		}
		List<TableURL> results=null;
	
		if(urlList!=null){
			if(logger.isDebugEnabled()){
				logger.debug("getUrlsByUrl() - urlList.size= " +urlList.size());
			}//if(logger.isDebugEnabled())
			results = new ArrayList<TableURL>();
			
			for(TableURL url : urlList){
				if(url.getUrl()==null){
					;
				}else if(url.getUrl().trim().startsWith(urlStr.trim())){
					// Prefix match on trimmed text: a request "abc" returns entries "abc", "abc/1"
					// and " abcd", and an empty or blank request returns every entry with a
					// non-null URL.
					results.add(url);
				}//if(url.getUrl()==null)
			}//for(TableURL url : urlList){
			if(logger.isDebugEnabled()){
				logger.debug("getUrlsByUrl() - results.size= " +results.size());
			}//if(logger.isDebugEnabled())
		}//if(urlList!=null){			
			
		if(logger.isDebugEnabled()){
			logger.debug("getUrlsByUrl() - end");
		}//if(logger.isDebugEnabled())
		return results;
	}

	/** 
	 * {@inheritDoc}
	 */
	public TableURL getUrlByUrl(String urlStr) {
		if(logger.isDebugEnabled()){
			logger.debug("getUrlByUrl() - start");
			logger.debug("getUrlByUrl() - urlStr= " +urlStr);
			logger.debug("getUrlByUrl() - urlList.size= " +(urlList==null ? "null" : String.valueOf(urlList.size())));
		}//if(logger.isDebugEnabled())
		
		if(urlStr==null){
			return null;
		}

		TableURL result=null;
		
		if(urlList!=null){
			Iterator<TableURL>  it = urlList.iterator();
			while(it.hasNext()){
				TableURL url=it.next();
				if(url.getUrl()==null){
					;
				}else if(url.getUrl().trim().equals(urlStr.trim())){
					// Exact match after trimming both sides, returning the first such entry; an
					// empty request matches only entries whose URL trims to empty.
					result= url;
					break;
				}//if(url.getUrl()==null)
			}//while(it.hasNext()){
		}//if(urlList!=null){			
			
		if(logger.isDebugEnabled()){
			logger.debug("getUrlByUrl() - end");
		}//if(logger.isDebugEnabled())
		return result;
	}

}
