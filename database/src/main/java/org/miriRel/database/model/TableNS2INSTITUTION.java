package org.miriRel.database.model;

import java.util.Date;

/**
 * assignments of name spaces to institutions according to the persistence layer model
 */

public class TableNS2INSTITUTION {

	/**
	 * Both ids stay -1 until set; the dates hold the construction time until replaced.
	 */
	int ns_id = -1;
	int institution_id = -1;
	Date created = new Date();
	Date last_modified = new Date();

	/**
	 * @return the ns_id
	 */
	public int getNs_id() {
		return ns_id;
	}

	/**
	 * @param ns_id the ns_id to set
	 */
	public void setNs_id(int ns_id) {
		this.ns_id = ns_id;
	}

	/**
	 * @return the institution_id
	 */
	public int getInstitution_id() {
		return institution_id;
	}

	/**
	 * @param institution_id the institution_id to set
	 */
	public void setInstitution_id(int institution_id) {
		this.institution_id = institution_id;
	}

	/**
	 * @return the created
	 */
	public Date getCreated() {
		return created;
	}

	/**
	 * @param created the created to set
	 */
	public void setCreated(Date created) {
		this.created = created;
	}

	/**
	 * @return the last_modified
	 */
	public Date getLast_modified() {
		return last_modified;
	}

	/**
	 * @param last_modified the last_modified to set
	 */
	public void setLast_modified(Date last_modified) {
		this.last_modified = last_modified;
	}

}
