/*
 * Finds persons either by login or by id in an in-memory list injected through setPersonList. Both
 * lookups scan the same list in order and stop at the first hit. They differ in their guard values
 * and in which entries they skip: getPersonByLogin ignores entries with id -1, while getPersonById
 * considers every entry.
 */
package org.miriRel.database.mock;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.miriRel.database.dao.PersonDaoIf;
import org.miriRel.database.model.TablePERSON;

/**
 * Mock implementation of <code>PersonDaoIf</code>
 * 
 * Works on an in-memory list of persons.
 * 
 *
 */
public class PersonDaoMock implements PersonDaoIf {
	
	private final static Logger logger = Logger.getLogger(PersonDaoMock.class);

	/**
	 * Shared by both lookups; while it is null, each of them returns null.
	 */
	List<TablePERSON> personList;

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
	 * {@inheritDoc}
	 */
	public TablePERSON getPersonByLogin(String login) {
		if(logger.isDebugEnabled()){
			logger.debug("getPersonByLogin() - start");
			logger.debug("getPersonByLogin() - login= " +login);
			logger.debug("getPersonByLogin() - personList.size= " +(personList==null ? "null" : String.valueOf(personList.size())));
		}//if(logger.isDebugEnabled())
		
		// Null or empty logins return null without a scan, so an empty string never matches an
		// entry's login.
		if(login==null || login.isEmpty()){
			return null;
		}

		TablePERSON result=null;
		
		if(personList!=null){
			Iterator<TablePERSON>  it = personList.iterator();
			while(it.hasNext()){
				TablePERSON person=it.next();
				// An entry with id -1 is never matched by login, even when its login equals the
				// request.
				if(person.getPerson_id()==-1){
					;
				}else if(person.getLogin().equals(login)){
					// Reached only on an exact, case-sensitive match with no trimming: "Smith"
					// matches neither "smith" nor "Smith ".
					result=person;
					if(logger.isDebugEnabled()){
						logger.debug("getPersonByLogin() - person_id= " +person.getPerson_id());
						logger.debug("getPersonByLogin() - login= " +person.getLogin());
						logger.debug("getPersonByLogin() - last_name= " +person.getLast_name());
						logger.debug("getPersonByLogin() - first_name= " +person.getFirst_name());
					}//if(logger.isDebugEnabled())
					break;
				}//if(person.getPerson_id()==-1)
			}//while(it.hasNext())
		}//if(personList!=null)
			
		if(logger.isDebugEnabled()){
			logger.debug("getPersonByLogin() - end");
		}//if(logger.isDebugEnabled())
		return result;
	}

	/** 
	 * {@inheritDoc}
	 */
	public TablePERSON getPersonById(int persId) {
		if(logger.isDebugEnabled()){
			logger.debug("getPersonById() - start");
			logger.debug("getPersonById() - persId= " +persId);
			logger.debug("getPersonById() - personList.size= " +(personList==null ? "null" : String.valueOf(personList.size())));
		}//if(logger.isDebugEnabled())

		// -1 returns null; any other id, including 0 or other negative values, is searched for.
		if(persId==-1){
			return null;
		}
		TablePERSON result=null;

		if(personList!=null){
			Iterator<TablePERSON>  it = personList.iterator();
			while(it.hasNext()){
				TablePERSON person=it.next();
				if(person.getPerson_id()==persId){
					result=person;
					break;
				}//if(person.getPerson_id()==persId)
			}//while(it.hasNext())
		}//if(personList!=null)

		if(logger.isDebugEnabled()){
			logger.debug("getPersonById() - end");
		}//if(logger.isDebugEnabled())
		return result;
	}

}
