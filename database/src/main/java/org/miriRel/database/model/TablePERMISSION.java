package org.miriRel.database.model;

import java.util.Date;

/**
 * permissions according to the persistence layer model
 */

public class TablePERMISSION {

	/**
	 * permission_id stays -1 until set, and every flag starts false, so a new object grants
	 * nothing.
	 */
	int permission_id = -1;

    boolean create_urn = false;
    boolean modify_urn = false;
    boolean create_url = false;
    boolean delete_url = false;
    boolean modify_url = false;
    /**
     * modify_person is declared before delete_person here. JoinNSPERMISSION uses the reverse order
     * and a permission_ prefix, so copy values between the two by name.
     */
    boolean create_person = false;
    boolean modify_person = false;
    boolean delete_person = false;
    boolean create_institution = false;
    boolean modify_institution = false;

    /**
     * Both timestamps hold the construction time until replaced. The getters return the stored
     * Date itself, so changes made through it show up here.
     */
    Date created = new Date();
    Date last_modified = new Date();

    /**
     * comment is null when none was given.
     */
    String comment = null;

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
	 * @return the create_urn
	 */
	public boolean isCreate_urn() {
		return create_urn;
	}

	/**
	 * @param create_urn the create_urn to set
	 */
	public void setCreate_urn(boolean create_urn) {
		this.create_urn = create_urn;
	}

	/**
	 * @return the modify_urn
	 */
	public boolean isModify_urn() {
		return modify_urn;
	}

	/**
	 * @param modify_urn the modify_urn to set
	 */
	public void setModify_urn(boolean modify_urn) {
		this.modify_urn = modify_urn;
	}

	/**
	 * @return the create_url
	 */
	public boolean isCreate_url() {
		return create_url;
	}

	/**
	 * @param create_url the create_url to set
	 */
	public void setCreate_url(boolean create_url) {
		this.create_url = create_url;
	}

	/**
	 * @return the delete_url
	 */
	public boolean isDelete_url() {
		return delete_url;
	}

	/**
	 * @param delete_url the delete_url to set
	 */
	public void setDelete_url(boolean delete_url) {
		this.delete_url = delete_url;
	}

	/**
	 * @return the modify_url
	 */
	public boolean isModify_url() {
		return modify_url;
	}

	/**
	 * @param modify_url the modify_url to set
	 */
	public void setModify_url(boolean modify_url) {
		this.modify_url = modify_url;
	}

	/**
	 * @return the create_person
	 */
	public boolean isCreate_person() {
		return create_person;
	}

	/**
	 * @param create_person the create_person to set
	 */
	public void setCreate_person(boolean create_person) {
		this.create_person = create_person;
	}

	/**
	 * @return the modify_person
	 */
	public boolean isModify_person() {
		return modify_person;
	}

	/**
	 * @param modify_person the modify_person to set
	 */
	public void setModify_person(boolean modify_person) {
		this.modify_person = modify_person;
	}

	/**
	 * @return the delete_person
	 */
	public boolean isDelete_person() {
		return delete_person;
	}

	/**
	 * @param delete_person the delete_person to set
	 */
	public void setDelete_person(boolean delete_person) {
		this.delete_person = delete_person;
	}

	/**
	 * @return the create_institution
	 */
	public boolean isCreate_institution() {
		return create_institution;
	}

	/**
	 * @param create_institution the create_institution to set
	 */
	public void setCreate_institution(boolean create_institution) {
		this.create_institution = create_institution;
	}

	/**
	 * @return the modify_institution
	 */
	public boolean isModify_institution() {
		return modify_institution;
	}

	/**
	 * @param modify_institution the modify_institution to set
	 */
	public void setModify_institution(boolean modify_institution) {
		this.modify_institution = modify_institution;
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

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

   
	
	
}
