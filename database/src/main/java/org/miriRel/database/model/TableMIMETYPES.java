package org.miriRel.database.model;

import java.util.Date;

/**
 * mime types according to the persistence layer model
 */

public class TableMIMETYPES {

	/**
	 * mimetype_id stays -1 until set; created holds the construction time until replaced.
	 */
	int mimetype_id = -1;
	String mimetype = null;
	Date created = new Date();

	/**
	 * @return the mimetype_id
	 */
	public int getMimetype_id() {
		return mimetype_id;
	}

	/**
	 * @param mimetype_id the mimetype_id to set
	 */
	public void setMimetype_id(int mimetype_id) {
		this.mimetype_id = mimetype_id;
	}

	/**
	 * @return the mimetype
	 */
	public String getMimetype() {
		return mimetype;
	}

	/**
	 * @param mimetype the mimetype to set
	 */
	public void setMimetype(String mimetype) {
		this.mimetype = mimetype;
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

}
