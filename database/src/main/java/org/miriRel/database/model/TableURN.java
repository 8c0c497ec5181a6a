package org.miriRel.database.model;

import java.util.Date;

/**
 * urns according to the persistence layer model
 */

public class TableURN {

	/**
	 * urn stays null until set. toString prints it in the header, showing "null" when unset.
	 */
	String urn = null;
    
	long urn_id = -1;
	int ns_id = -1;
	/**
	 * parent, newer_version and older_version are longs like urn_id and stay -1L until set.
	 */
	long parent = -1L;
	long newer_version = -1L;
	long older_version = -1L;
	/**
	 * active is an int starting at -1, not a boolean, so it can hold more than two values.
	 */
	int active = -1;
    
    String idn = null;
    boolean is_retrospective = false;
	
    /**
     * created and last_modified hold the construction time until replaced.
     */
    Date created = new Date();
	Date last_modified = new Date();
	
	String comment = null;
	
	int input_way = -1;
	
	Date last_checked = null;
	Date last_good = null;
	
	// references
	TableINSTITUTION namespaceOwner = null;
	/**
	 * parentURN and olderVersionURN are kept apart from parent and older_version; setting one
	 * never updates the other.
	 */
	String parentURN = null;
	String olderVersionURN = null;
	
	/**
	 * The report lists ids, flags and dates but leaves out idn, input_way, last_checked,
	 * last_good, parentURN and olderVersionURN.
	 */
	@Override
	public String toString() {
		// returns information about the URN including information
		// about the namespace owner institution
		String ret = "\nInformation about URN "+ urn + "\n";
		ret += "URN Id ..........: "+ urn_id+"\n";
		ret += "Namespace Id ....: "+ ns_id+"\n";
		ret += "Parent Id .......: "+ parent +"\n";
		ret += "Newer version ...: "+ newer_version+"\n";
		ret += "Older version ...: "+ older_version+"\n";
		ret += "Active ..........: "+ active +"\n";
		ret += "Retrospective ...: "+ is_retrospective +"\n";
		ret += "Created .........: "+ created+"\n";
		ret += "Last modified ...: "+ last_modified+"\n";
		
		if (comment != null) { ret += "Comments:\n\t"+ comment +"\n"; }
            else { ret += "There are no comments saved for this URN\n"; }
		
		// The owner's report is appended whole. It begins with its own newline, so a blank line
		// separates it from the comment part.
		if (namespaceOwner != null) { ret += namespaceOwner.toString(); }
		    else { ret += "Namespace owner is not saved for this URN\n"; }
			
		
		return ret;
	}

	/**
	 * @return the urn
	 */
	public String getUrn() {
		return urn;
	}

	/**
	 * @param urn the urn to set
	 */
	public void setUrn(String urn) {
		this.urn = urn;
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
	 * @return the parent
	 */
	public long getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(long parent) {
		this.parent = parent;
	}

	/**
	 * @return the newer_version
	 */
	public long getNewer_version() {
		return newer_version;
	}

	/**
	 * @param newer_version the newer_version to set
	 */
	public void setNewer_version(long newer_version) {
		this.newer_version = newer_version;
	}

	/**
	 * @return the older_version
	 */
	public long getOlder_version() {
		return older_version;
	}

	/**
	 * @param older_version the older_version to set
	 */
	public void setOlder_version(long older_version) {
		this.older_version = older_version;
	}

	/**
	 * @return the active
	 */
	public int getActive() {
		return active;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(int active) {
		this.active = active;
	}

	/**
	 * @return the idn
	 */
	public String getIdn() {
		return idn;
	}

	/**
	 * @param idn the idn to set
	 */
	public void setIdn(String idn) {
		this.idn = idn;
	}

	/**
	 * @return the is_retrospective
	 */
	public boolean isIs_retrospective() {
		return is_retrospective;
	}

	/**
	 * @param is_retrospective the is_retrospective to set
	 */
	public void setIs_retrospective(boolean is_retrospective) {
		this.is_retrospective = is_retrospective;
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
	 * @return the last_checked
	 */
	public Date getLast_checked() {
		return last_checked;
	}

	/**
	 * @param last_checked the last_checked to set
	 */
	public void setLast_checked(Date last_checked) {
		this.last_checked = last_checked;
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
	 * @return the namespaceOwner
	 */
	public TableINSTITUTION getNamespaceOwner() {
		return namespaceOwner;
	}

	/**
	 * @param namespaceOwner the namespaceOwner to set
	 */
	public void setNamespaceOwner(TableINSTITUTION namespaceOwner) {
		this.namespaceOwner = namespaceOwner;
	}

	/**
	 * @return the parentURN
	 */
	public String getParentURN() {
		return parentURN;
	}

	/**
	 * @param parentURN the parentURN to set
	 */
	public void setParentURN(String parentURN) {
		this.parentURN = parentURN;
	}

	/**
	 * @return the olderVersionURN
	 */
	public String getOlderVersionURN() {
		return olderVersionURN;
	}

	/**
	 * @param olderVersionURN the olderVersionURN to set
	 */
	public void setOlderVersionURN(String olderVersionURN) {
		this.olderVersionURN = olderVersionURN;
	}

	
}
