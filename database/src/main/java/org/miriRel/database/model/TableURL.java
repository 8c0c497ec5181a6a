package org.miriRel.database.model;

import java.util.Date;

/**
 * urls according to the persistence layer model
 */

public class TableURL {

	/**
	 * url starts as the text "Not set" rather than null, so a null check will not detect an unset
	 * URL.
	 */
	String url = "Not set";

    /**
     * urn_id is a long, matching TableURN.urn_id. The other ids stay -1 until set.
     */
    long urn_id = -1;
    int mimetype_id = -1;
    boolean is_primary = false;
    boolean n2c = false;
    /**
     * origin, status and error_count are bytes limited to -128..127. An increment past 127 wraps
     * around: (byte)(127 + 1) is -128.
     */
    byte origin = -1;
    int institution_id = -1;
    byte status = -1;
    
    /**
     * blocking_time and the last-check dates stay null until set, while created and last_modified
     * hold the construction time.
     */
    Date blocking_time = null;

    String checksum = null;
    boolean checksum_error = false;
    boolean checksum_check = false;

    /**
     * filesize stays -1 until set.
     */
    long filesize = -1;

    /**
     * url_check starts true whereas checksum_check starts false, so a new URL is flagged for URL
     * checking but not for checksum checking.
     */
    boolean url_check = true;
    /**
     * url_error stays -1 until set.
     */
    int url_error = -1;

    Date last_url_check = null;
    Date last_checksum_check = null;
    Date created = new Date();
    Date last_modified = new Date();

    String comment = null;

    int input_way = -1;

    Date last_good = null;
    byte error_count = -1;

    // references
    TableINSTITUTION institution = null;
    /**
     * institution and mimeType sit beside institution_id and mimetype_id. Nothing in this class
     * keeps each pair in agreement, so set both when one changes.
     */
    String mimeType = null;

    /**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the urn_id
	 */
	public long getUrn_id() {
		return urn_id;
	}

	/**
	 * @param urn_id the urn_id to set
	 */
	public void setUrn_id(long urn_id) {
		this.urn_id = urn_id;
	}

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
	 * @return the is_primary
	 */
	public boolean isIs_primary() {
		return is_primary;
	}

	/**
	 * @param is_primary the is_primary to set
	 */
	public void setIs_primary(boolean is_primary) {
		this.is_primary = is_primary;
	}

	/**
	 * @return the n2c
	 */
	public boolean isN2c() {
		return n2c;
	}

	/**
	 * @param n2c the n2c to set
	 */
	public void setN2c(boolean n2c) {
		this.n2c = n2c;
	}

	/**
	 * @return the origin
	 */
	public byte getOrigin() {
		return origin;
	}

	/**
	 * @param origin the origin to set
	 */
	public void setOrigin(byte origin) {
		this.origin = origin;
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
	 * @return the status
	 */
	public byte getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(byte status) {
		this.status = status;
	}

	/**
	 * @return the blocking_time
	 */
	public Date getBlocking_time() {
		return blocking_time;
	}

	/**
	 * @param blocking_time the blocking_time to set
	 */
	public void setBlocking_time(Date blocking_time) {
		this.blocking_time = blocking_time;
	}

	/**
	 * @return the checksum
	 */
	public String getChecksum() {
		return checksum;
	}

	/**
	 * @param checksum the checksum to set
	 */
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	/**
	 * @return the checksum_error
	 */
	public boolean isChecksum_error() {
		return checksum_error;
	}

	/**
	 * @param checksum_error the checksum_error to set
	 */
	public void setChecksum_error(boolean checksum_error) {
		this.checksum_error = checksum_error;
	}

	/**
	 * @return the checksum_check
	 */
	public boolean isChecksum_check() {
		return checksum_check;
	}

	/**
	 * @param checksum_check the checksum_check to set
	 */
	public void setChecksum_check(boolean checksum_check) {
		this.checksum_check = checksum_check;
	}

	/**
	 * @return the filesize
	 */
	public long getFilesize() {
		return filesize;
	}

	/**
	 * @param filesize the filesize to set
	 */
	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	/**
	 * @return the url_check
	 */
	public boolean isUrl_check() {
		return url_check;
	}

	/**
	 * @param url_check the url_check to set
	 */
	public void setUrl_check(boolean url_check) {
		this.url_check = url_check;
	}

	/**
	 * @return the url_error
	 */
	public int getUrl_error() {
		return url_error;
	}

	/**
	 * @param url_error the url_error to set
	 */
	public void setUrl_error(int url_error) {
		this.url_error = url_error;
	}

	/**
	 * @return the last_url_check
	 */
	public Date getLast_url_check() {
		return last_url_check;
	}

	/**
	 * @param last_url_check the last_url_check to set
	 */
	public void setLast_url_check(Date last_url_check) {
		this.last_url_check = last_url_check;
	}

	/**
	 * @return the last_checksum_check
	 */
	public Date getLast_checksum_check() {
		return last_checksum_check;
	}

	/**
	 * @param last_checksum_check the last_checksum_check to set
	 */
	public void setLast_checksum_check(Date last_checksum_check) {
		this.last_checksum_check = last_checksum_check;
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

	/**
	 * @return the input_way
	 */
	public int getInput_way() {
		return input_way;
	}

	/**
	 * @param input_way the input_way to set
	 */
	public void setInput_way(int input_way) {
		this.input_way = input_way;
	}

	/**
	 * @return the last_good
	 */
	public Date getLast_good() {
		return last_good;
	}

	/**
	 * @param last_good the last_good to set
	 */
	public void setLast_good(Date last_good) {
		this.last_good = last_good;
	}

	/**
	 * @return the error_count
	 */
	public byte getError_count() {
		return error_count;
	}

	/**
	 * @param error_count the error_count to set
	 */
	public void setError_count(byte error_count) {
		// Stores the byte as given, so negative counts are accepted.
		this.error_count = error_count;
	}

	/**
	 * @return the institution
	 */
	public TableINSTITUTION getInstitution() {
		return institution;
	}

	/**
	 * @param institution the institution to set
	 */
	public void setInstitution(TableINSTITUTION institution) {
		this.institution = institution;
	}

	/**
	 * @return the mimeType
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * @param mimeType the mimeType to set
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	
	
}
