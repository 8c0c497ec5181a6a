package org.miriRel.database.model;

import java.util.Date;

/**
 * namespace permissions according to the persistence layer model
 */

public class JoinNSPERMISSION {

	/**
	 * Holds one namespace together with one permission row. ns_id and permission_id stay -1 until
	 * set, and nothing here checks that the two belong together.
	 */
	int ns_id = -1;
    String ns_name = null;

    int permission_id = -1;

    /**
     * Every permission flag starts false, so a freshly built object grants nothing until each flag
     * is set explicitly.
     */
    boolean permission_create_urn = false;
    boolean permission_modify_urn = false;
    boolean permission_create_url = false;
    boolean permission_delete_url = false;
    boolean permission_modify_url = false;
    /**
     * Person flags are declared create, delete, modify here, while TablePERMISSION lists modify
     * before delete and drops the permission_ prefix; match flags by name, not by position.
     */
    boolean permission_create_person = false;
    boolean permission_delete_person = false;
    boolean permission_modify_person = false;
    boolean permission_create_institution = false;
    boolean permission_modify_institution = false;

    /**
     * permission_comment stays null when no comment is given.
     */
    String permission_comment = null;

    /**
     * Both timestamps hold the construction time, not the time the row was stored, until a setter
     * replaces them.
     */
    Date permission_created = new Date();
    Date permission_last_modified = new Date();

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
	 * @return the ns_name
	 */
	public String getNs_name() {
		return ns_name;
	}

	/**
	 * @param ns_name the ns_name to set
	 */
	public void setNs_name(String ns_name) {
		this.ns_name = ns_name;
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
	 * @return the permission_create_urn
	 */
	public boolean isPermission_create_urn() {
		return permission_create_urn;
	}

	/**
	 * @param permission_create_urn the permission_create_urn to set
	 */
	public void setPermission_create_urn(boolean permission_create_urn) {
		this.permission_create_urn = permission_create_urn;
	}

	/**
	 * @return the permission_modify_urn
	 */
	public boolean isPermission_modify_urn() {
		return permission_modify_urn;
	}

	/**
	 * @param permission_modify_urn the permission_modify_urn to set
	 */
	public void setPermission_modify_urn(boolean permission_modify_urn) {
		this.permission_modify_urn = permission_modify_urn;
	}

	/**
	 * @return the permission_create_url
	 */
	public boolean isPermission_create_url() {
		return permission_create_url;
	}

	/**
	 * @param permission_create_url the permission_create_url to set
	 */
	public void setPermission_create_url(boolean permission_create_url) {
		this.permission_create_url = permission_create_url;
	}

	/**
	 * @return the permission_delete_url
	 */
	public boolean isPermission_delete_url() {
		return permission_delete_url;
	}

	/**
	 * @param permission_delete_url the permission_delete_url to set
	 */
	public void setPermission_delete_url(boolean permission_delete_url) {
		this.permission_delete_url = permission_delete_url;
	}

	/**
	 * @return the permission_modify_url
	 */
	public boolean isPermission_modify_url() {
		return permission_modify_url;
	}

	/**
	 * @param permission_modify_url the permission_modify_url to set
	 */
	public void setPermission_modify_url(boolean permission_modify_url) {
		this.permission_modify_url = permission_modify_url;
	}

	/**
	 * @return the permission_create_person
	 */
	public boolean isPermission_create_person() {
		return permission_create_person;
	}

	/**
	 * @param permission_create_person the permission_create_person to set
	 */
	public void setPermission_create_person(boolean permission_create_person) {
		this.permission_create_person = permission_create_person;
	}

	/**
	 * @return the permission_delete_person
	 */
	public boolean isPermission_delete_person() {
		return permission_delete_person;
	}

	/**
	 * @param permission_delete_person the permission_delete_person to set
	 */
	public void setPermission_delete_person(boolean permission_delete_person) {
		this.permission_delete_person = permission_delete_person;
	}

	/**
	 * @return the permission_modify_person
	 */
	public boolean isPermission_modify_person() {
		return permission_modify_person;
	}

	/**
	 * @param permission_modify_person the permission_modify_person to set
	 */
	public void setPermission_modify_person(boolean permission_modify_person) {
		this.permission_modify_person = permission_modify_person;
	}

	/**
	 * @return the permission_create_institution
	 */
	public boolean isPermission_create_institution() {
		return permission_create_institution;
	}

	/**
	 * @param permission_create_institution the permission_create_institution to set
	 */
	public void setPermission_create_institution(
			boolean permission_create_institution) {
		this.permission_create_institution = permission_create_institution;
	}

	/**
	 * @return the permission_modify_institution
	 */
	public boolean isPermission_modify_institution() {
		return permission_modify_institution;
	}

	/**
	 * @param permission_modify_institution the permission_modify_institution to set
	 */
	public void setPermission_modify_institution(
			boolean permission_modify_institution) {
		this.permission_modify_institution = permission_modify_institution;
	}

	/**
	 * @return the permission_comment
	 */
	public String getPermission_comment() {
		return permission_comment;
	}

	/**
	 * @param permission_comment the permission_comment to set
	 */
	public void setPermission_comment(String permission_comment) {
		this.permission_comment = permission_comment;
	}

	/**
	 * @return the permission_created
	 */
	public Date getPermission_created() {
		// The stored Date is returned as is, so changing it through the returned reference changes
		// this object too.
		return permission_created;
	}

	/**
	 * @param permission_created the permission_created to set
	 */
	public void setPermission_created(Date permission_created) {
		// Accepts null without a check, so later readers of the date must handle null.
		this.permission_created = permission_created;
	}

	/**
	 * @return the permission_last_modified
	 */
	public Date getPermission_last_modified() {
		return permission_last_modified;
	}

	/**
	 * @param permission_last_modified the permission_last_modified to set
	 */
	public void setPermission_last_modified(Date permission_last_modified) {
		this.permission_last_modified = permission_last_modified;
	}

}
