package org.miriRel.database.model;

import java.util.Date;

/**
 * permissions of persons on name spaces according to the persistence layer model
 */

public class TableNS2PERMISSION {

	/**
	 * The ids stay -1 until set; the dates hold the construction time until replaced.
	 */
	int ns_id = -1;
	int permission_id = -1;
	int person_id = -1;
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
	 * @return the permission_id
	 */
	public int getPermission_id() {
		return permission_id;
	}

	/**
	 * @param permission_id the permission_id to set
	 */
	public void setPermission_id(int permission_id) {
		this.permission_id = permission_id;
	}

	/**
	 * @return the person_id
	 */
	public int getPerson_id() {
		return person_id;
	}

	/**
	 * @param person_id the person_id to set
	 */
	public void setPerson_id(int person_id) {
		this.person_id = person_id;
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
