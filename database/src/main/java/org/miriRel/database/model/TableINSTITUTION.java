package org.miriRel.database.model;

import java.util.Date;

/**
 * institutions according to the persistence layer model
 */

public class TableINSTITUTION {

    /**
     * institution_id stays -1 until set. name starts as a placeholder text instead of null, so
     * toString shows something for it.
     */
    int institution_id = -1;

    String name = "Undefined Institution";
    String street = null;
    String office_box = null;
    String zip = null;
    String city = null;
    String country = null;

    String sign = null;
    String checksum_algorithm = null;

    boolean check_checksum = false;

    Date created = new Date();
    Date last_modified = new Date();

    String comment = null;

    /**
     * Builds a multi-line report that starts with a newline. TableURN.toString appends it
     * unchanged, so the layout here also shapes that report.
     */
    @Override
    public String toString() {
        // returns information about the institution
        String ret = "\nInformation about INSTITUTION \n";
        ret += "Institution Id ..: "+ institution_id +"\n";
        // name is printed without a null check, so a name set to null shows as "null".
        ret += "Name ............: "+ name +"\n";
        ret += "Street ..........: ";
        // A null address part prints " --". Because the label already ends in a space, the line
        // reads "Street ..........:  --" with two spaces.
        if (street != null) { ret += street +"\n"; } else { ret += " --\n"; }
        ret += "Office box ......: ";
        if (office_box != null) { ret += office_box +"\n"; } else { ret += " --\n"; }
        ret += "Zip .............: ";
        if (zip != null) { ret += zip +"\n"; } else { ret += " --\n"; }
        ret += "City ............: ";
        if (city != null) { ret += city+"\n"; } else { ret += " --\n"; }
        ret += "Country .........: ";
        if (country != null) { ret += country+"\n"; } else { ret += " --\n"; }
        ret += "Sign ............: ";
        if (sign != null) { ret += sign+"\n"; } else { ret += " --\n"; }
        ret += "Checksum type ...: ";
        if (checksum_algorithm != null) 
            { ret += checksum_algorithm+"\n"; } 
        else 
            { ret += " --\n"; }
        // check_checksum prints as "true" or "false".
        ret += "Check checksum ..: "+ check_checksum+"\n";
        // Dates print through Date.toString in the default time zone; a date set to null prints
        // "null".
        ret += "Created .........: "+ created +"\n";
        ret += "Last modified ...: "+ last_modified +"\n";
        // A comment goes on its own tab-indented line. Without one, a fixed sentence is printed
        // instead.
        if (comment != null) { ret += "Comments:\n\t"+ comment +"\n"; }
            else { ret += "There are no comments saved for this INSTITUTION\n"; }
        return ret;
    }

    /**
     * @return the institution_id
     */
    public int getInstitution_id() {
        return institution_id;
    }

    /**
     * @param institutionId the institution_id to set
     */
    public void setInstitution_id(int institutionId) {
        institution_id = institutionId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the street
     */
    public String getStreet() {
        return street;
    }

    /**
     * @param street the street to set
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * @return the office_box
     */
    public String getOffice_box() {
        return office_box;
    }

    /**
     * @param officeBox the office_box to set
     */
    public void setOffice_box(String officeBox) {
        office_box = officeBox;
    }

    /**
     * @return the zip
     */
    public String getZip() {
        return zip;
    }

    /**
     * @param zip the zip to set
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return the country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country the country to set
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return the sign
     */
    public String getSign() {
        return sign;
    }

    /**
     * @param sign the sign to set
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * @return the checksum_algorithm
     */
    public String getChecksum_algorithm() {
        return checksum_algorithm;
    }

    /**
     * @param checksumAlgorithm the checksum_algorithm to set
     */
    public void setChecksum_algorithm(String checksumAlgorithm) {
        checksum_algorithm = checksumAlgorithm;
    }

    /**
     * @return the check_checksum
     */
    public boolean isCheck_checksum() {
        return check_checksum;
    }

    /**
     * @param checkChecksum the check_checksum to set
     */
    public void setCheck_checksum(boolean checkChecksum) {
        check_checksum = checkChecksum;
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
     * @param lastModified the last_modified to set
     */
    public void setLast_modified(Date lastModified) {
        last_modified = lastModified;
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
