package org.miriRel.database.model;

import java.util.Date;

/**
 * name spaces according to the persistence layer model
 */

public class TableNAMESPACE {

    /**
     * ns_id, is_part_of and urn_generation_counter stay -1 until set. ns_status is a byte, so it
     * holds only -128 to 127.
     */
    int ns_id = -1;

    String name = null;
    byte ns_status = -1;
    String country = null;
    String resolver_adress = null;
    int is_part_of = -1;

    /**
     * last_seperator defaults to '-' because a char cannot be null.
     */
    char last_seperator = '-';
    boolean active = false;
    boolean dig_signed = false;
    String public_key = null;
    /**
     * Unlike the other flags, appears_in_statistic starts true, so a new namespace is counted
     * unless it is switched off.
     */
    boolean appears_in_statistic = true;

    /**
     * The counter is stored and returned exactly as given; this class neither increments it nor
     * checks its range.
     */
    int urn_generation_counter = -1;

    /**
     * Both timestamps hold the construction time until replaced. Their setters accept null.
     */
    Date created = new Date();
    Date last_modified = new Date();

    String comment = null;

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
     * @return the ns_status
     */
    public byte getNs_status() {
        return ns_status;
    }

    /**
     * @param ns_status the ns_status to set
     */
    public void setNs_status(byte ns_status) {
        this.ns_status = ns_status;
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
     * @return the resolver_adress
     */
    public String getResolver_adress() {
        return resolver_adress;
    }

    /**
     * @param resolverAdress the resolver_adress to set
     */
    public void setResolver_adress(String resolverAdress) {
        resolver_adress = resolverAdress;
    }

    /**
     * @return the is_part_of
     */
    public int getIs_part_of() {
        return is_part_of;
    }

    /**
     * @param isPartOf the is_part_of to set
     */
    public void setIs_part_of(int isPartOf) {
        is_part_of = isPartOf;
    }

    /**
     * @return the last_seperator
     */
    public char getLast_seperator() {
        return last_seperator;
    }

    /**
     * @param last_seperator the last_seperator to set
     */
    public void setLast_seperator(char last_seperator) {
        this.last_seperator = last_seperator;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return the dig_signed
     */
    public boolean isDig_signed() {
        return dig_signed;
    }

    /**
     * @param dig_signed the dig_signed to set
     */
    public void setDig_signed(boolean dig_signed) {
        this.dig_signed = dig_signed;
    }

    /**
     * @return the public_key
     */
    public String getPublic_key() {
        return public_key;
    }

    /**
     * @param public_key the public_key to set
     */
    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    /**
     * @return the appears_in_statistic
     */
    public boolean isAppears_in_statistic() {
        return appears_in_statistic;
    }

    /**
     * @param appearsInStatistic the appears_in_statistic to set
     */
    public void setAppears_in_statistic(boolean appearsInStatistic) {
        appears_in_statistic = appearsInStatistic;
    }

    /**
     * @return the urn_generation_counter
     */
    public int getUrn_generation_counter() {
        return urn_generation_counter;
    }

    /**
     * @param urnGenerationCounter the urn_generation_counter to set
     */
    public void setUrn_generation_counter(int urnGenerationCounter) {
        urn_generation_counter = urnGenerationCounter;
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
