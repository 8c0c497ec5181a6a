/*
 * Copies model records (mime types, institutions, namespaces, people, namespace links, URNs and
 * URLs) into their database tables through JDBC, and updates or deletes URN and URL rows. Each
 * write method builds its SQL text one column at a time. String fields become "?" placeholders,
 * and their values are collected in a list in placeholder order; numbers, booleans, fixed
 * constants and formatted timestamps are written straight into the text. The text and list then go
 * to a private executeInsert or executeUpdate overload, which binds the list by position, runs the
 * statement and closes it; the public overloads run text that has no placeholders. The list-taking
 * methods call the single-record method once per element on the same connection, so an exception
 * stops the loop after the earlier elements have already been executed.
 */
package org.miriRel.database.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2INSTITUTION;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/**
 * Static helpers only; the class holds no state beyond the logger and two date constants.
 */
public class AdminUtils {
    private static final Log LOGGER = LogFactory.getLog(AdminUtils.class);
    /**
     * A date counts as set only if it is strictly after this instant (1970-01-01 00:00:00 UTC);
     * Date(0) or anything earlier is handled like null and replaced by a fallback.
     */
    private final static Date EPOCH = new Date(0);
    /**
     * Fallback CREATED value, written in the same "yyyy-MM-dd HH:mm:ss" pattern that
     * convertToDateTime produces, and inserted quoted into the SQL text.
     */
    private final static String DEFAULT_DATE_TIME = "2003-10-01 08:00:00";

    /**
     * Runs a complete SQL text with no parameters and returns the driver's affected-row count. A
     * null connection raises SQLException before any statement exists.
     */
    public static int executeUpdate(Connection dbConnection, String query)
            throws SQLException {
        if (dbConnection == null) {
            throw new SQLException("executeQuery(): "
                    + "Database connection can not be NULL!");
        }

        Statement statement = dbConnection.createStatement(
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("executeUpdate(): Executing the SQL query:\n" + query);
        }
        int retValue;
        try {
            // If execution throws, the finally block still closes the statement and the exception
            // propagates, so the log and return below only run after a successful execute.
            retValue = statement.executeUpdate(query);
        } finally {
            statement.close();
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("executeUpdate(): " + retValue
                    + " records modified. End.");
        }
        return retValue;
    }

    /**
     * Runs a complete SQL text and asks the driver for generated keys. Returns column 1 of the
     * first key row as a long, or -1 when no key row comes back.
     */
    public static long executeInsert(Connection dbConnection, String query)
            throws SQLException {
        if (dbConnection == null) {
            throw new SQLException("executeInsert(): "
                    + "Database connection can not be NULL!");
        }

        Statement statement = dbConnection.createStatement(
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("executeInsert(): Executing the SQL query:\n" + query);
        }

        try {
            statement.execute(query, Statement.RETURN_GENERATED_KEYS);

            long generatedKey = -1;

            ResultSet rs = statement.getGeneratedKeys();
            // An empty or absent key set leaves generatedKey at -1, and callers see that sentinel
            // instead of an exception.
            if (rs != null && rs.next()) {
                generatedKey = rs.getLong(1);
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("executeInsert(): Insert executed. Generated key is: "
                            + generatedKey + " End.");
                }
                rs.close();
            }

            return generatedKey;
        } finally {
            // Closing the statement also closes its generated-key result set.
            statement.close();
        }
    }

    /**
     * Binds entry i to placeholder i+1, because JDBC parameter indexes start at 1; for example,
     * ["a","b"] sets the first ? to "a" and the second to "b". The list must have exactly one
     * entry per "?" in the query, in the same order, for every value to land in its intended
     * column.
     */
    private static void setParameters(PreparedStatement statement,
            List<String> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            statement.setString(i + 1, params.get(i));
        }
    }

    /**
     * Prepared-statement form of executeUpdate, used by updateURN, updateURL and deleteURL.
     * Binding happens inside the try block, so the statement is closed even if a parameter cannot
     * be set.
     */
    private static int executeUpdate(Connection dbConnection, String query,
            List<String> params) throws SQLException {
        if (dbConnection == null) {
            throw new SQLException("executeQuery(): "
                    + "Database connection can not be NULL!");
        }

        PreparedStatement statement = dbConnection.prepareStatement(query,
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
        int retValue;
        try {
            setParameters(statement, params);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("executeUpdate(): Executing the SQL query:\n" + query);
            }
            retValue = statement.executeUpdate();
        } finally {
            statement.close();
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("executeUpdate(): " + retValue
                    + " records modified. End.");
        }
        return retValue;
    }

    /**
     * Prepared-statement form of executeInsert, used by every write method that has string fields.
     * generatedKey is declared outside the try block so it can be returned after the statement is
     * closed, and it stays -1 if no key row is returned.
     */
    private static long executeInsert(Connection dbConnection, String query,
            List<String> params) throws SQLException {
        if (dbConnection == null) {
            throw new SQLException("executeInsert(): "
                    + "Database connection can not be NULL!");
        }

        PreparedStatement statement = dbConnection.prepareStatement(query,
                Statement.RETURN_GENERATED_KEYS);
        long generatedKey = -1;
        try {
            setParameters(statement, params);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("executeInsert(): Executing the SQL query:\n" + query);
            }

            statement.execute();

            ResultSet rs = statement.getGeneratedKeys();
            if (rs != null && rs.next()) {
                generatedKey = rs.getLong(1);
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("executeInsert(): Insert executed. Generated key is: "
                            + generatedKey + " End.");
                }
                rs.close();
            }
        } finally {
            statement.close();
        }

        return generatedKey;
    }

    /**
     * Formats a date as "yyyy-MM-dd HH:mm:ss", in the JVM's default time zone unless utc is true;
     * for example, new Date(0) with utc true gives "1970-01-01 00:00:00". Every caller in this
     * class passes false and checks for null before calling. A fresh formatter is made on each
     * call because SimpleDateFormat is not thread-safe.
     */
    public static String convertToDateTime(Date date, boolean utc) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (utc) {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return sdf.format(date);
    }

    /**
     * Positional insert in the table's column order: id, mimetype, created. An id of zero or less
     * is written as null, so the database can assign one. For example, id 7, mimetype "text/html"
     * and created null give "INSERT INTO MIMETYPES VALUES (7,  ?,  null);" with params
     * ["text/html"]. Returns the generated key cast to int, or -1.
     */
    public static int writeMimeTypeIntoDB(TableMIMETYPES mt,
            Connection dbConnection) throws SQLException {
        List<String> params = new ArrayList<String>();
        String sql = "INSERT INTO MIMETYPES VALUES (";
        if (mt.getMimetype_id() > 0) {
            sql += mt.getMimetype_id() + ", ";
        } else {
            sql += "null, ";
        }
        if (mt.getMimetype() != null) {
            sql += " ?, ";
            params.add(mt.getMimetype());
        } else {
            sql += " null, ";
        }
        if (mt.getCreated() != null) {
            // The timestamp is embedded as a quoted literal in the SQL text, not bound as a
            // parameter.
            sql += " '" + convertToDateTime(mt.getCreated(), false) + "');";
        } else {
            sql += " null);";
        }
        return (int) executeInsert(dbConnection, sql, params);
    }

    /**
     * Inserts the elements in list order and discards their generated keys.
     */
    public static void writeMimeTypesIntoDB(
            ArrayList<TableMIMETYPES> mimetypes, Connection dbConnection)
            throws SQLException {
        for (TableMIMETYPES mt : mimetypes) {
            writeMimeTypeIntoDB(mt, dbConnection);
        }
    }

    /**
     * Positional insert of 13 values: id, name, street, office box, zip, city, country, sign,
     * check-checksum flag, checksum algorithm, created, last modified and comment. A null string
     * becomes a literal null and adds no parameter, so params holds only the non-null strings, in
     * column order. For example, a name "A", a comment "c" and all other strings null give params
     * ["A","c"].
     */
    public static int writeInstitutionIntoDB(TableINSTITUTION inst,
            Connection dbConnection) throws SQLException {
        List<String> params = new ArrayList<String>();
        String sql = "INSERT INTO INSTITUTION VALUES (";
        if (inst.getInstitution_id() > 0) {
            sql += inst.getInstitution_id() + ", ";
        } else {
            sql += "null, ";
        }
        if (inst.getName() != null) {
            sql += " ?, ";
            params.add(inst.getName());
        } else {
            sql += " null, ";
        }
        if (inst.getStreet() != null) {
            sql += " ?, ";
            params.add(inst.getStreet());
        } else {
            sql += " null, ";
        }
        if (inst.getOffice_box() != null) {
            sql += " ?, ";
            params.add(inst.getOffice_box());
        } else {
            sql += " null, ";
        }
        if (inst.getZip() != null) {
            sql += " ?, ";
            params.add(inst.getZip());
        } else {
            sql += " null, ";
        }
        if (inst.getCity() != null) {
            sql += " ?, ";
            params.add(inst.getCity());
        } else {
            sql += " null, ";
        }
        if (inst.getCountry() != null) {
            sql += " ?, ";
            params.add(inst.getCountry());
        } else {
            sql += " null, ";
        }
        if (inst.getSign() != null) {
            sql += " ?, ";
            params.add(inst.getSign());
        } else {
            sql += " null, ";
        }
        // The boolean is concatenated as the word true or false, so the database must accept that
        // as a literal for this column.
        sql += inst.isCheck_checksum() + ", ";
        if (inst.getChecksum_algorithm() != null) {
            sql += " ?, ";
            params.add(inst.getChecksum_algorithm());
        } else {
            sql += " null, ";
        }
        // A missing or pre-epoch creation date falls back to the fixed DEFAULT_DATE_TIME, while a
        // missing last-modified date below falls back to the current time.
        if (inst.getCreated() != null && inst.getCreated().after(EPOCH)) {
            sql += " '" + convertToDateTime(inst.getCreated(), false) + "', ";
        } else {
            sql += " '" + DEFAULT_DATE_TIME + "', ";
        }
        if (inst.getLast_modified() != null && 
        		inst.getLast_modified().after(EPOCH)) {
            sql += " '" + convertToDateTime(inst.getLast_modified(), false) + "', ";
        } else {
            sql += " '" + convertToDateTime(new Date(), false) + "', ";
        }
        if (inst.getComment() != null) {
            sql += " ?);";
            params.add(inst.getComment());
        } else {
            sql += " null);";
        }
        return (int) executeInsert(dbConnection, sql, params);
    }

    public static void writeInstitutionsIntoDB(
            ArrayList<TableINSTITUTION> institutions, Connection dbConnection)
            throws SQLException {
        for (TableINSTITUTION inst : institutions) {
            writeInstitutionIntoDB(inst, dbConnection);
        }
    }

    /**
     * Positional insert of 16 values. Between the object's fields, it writes constants at fixed
     * positions: null, 1, '-', 0 and null. Unlike the institution and person writers, the dates
     * have no epoch check: only null is replaced, by the current time, so Date(0) is written as
     * is.
     */
    public static int writeNamespaceIntoDB(TableNAMESPACE ns,
            Connection dbConnection) throws SQLException {
        List<String> params = new ArrayList<String>();
        String sql = "INSERT INTO NAMESPACE VALUES (";
        if (ns.getNs_id() > 0) {
            sql += ns.getNs_id() + ", ";
        } else {
            sql += "null, ";
        }
        if (ns.getName() != null) {
            sql += " ?, ";
            params.add(ns.getName());
        } else {
            // The name is mandatory here: a null name throws before anything is sent to the
            // database, whereas other null strings become literal nulls.
            throw new SQLException("ERROR: NAME is NULL but defined as not NULL!");
        }
        // The status, active, digitally-signed and statistics values are concatenated directly, so
        // booleans appear as the words true or false.
        sql += ns.getNs_status() + ", ";
        if (ns.getCountry() != null) {
            sql += " ?, ";
            params.add(ns.getCountry());
        } else {
            sql += " null, ";
        }
        sql += " null, ";
        sql += "1, ";
        sql += ns.isActive() + ", ";
        sql += "'-', ";
        sql += ns.isDig_signed() + ", ";
        if (ns.getPublic_key() != null) {
            sql += " ?, ";
            params.add(ns.getPublic_key());
        } else {
            sql += " null, ";
        }
        sql += ns.isAppears_in_statistic() + ", ";
        sql += "0, ";
        sql += " null, ";
        if (ns.getCreated() != null) {
            sql += " '" + convertToDateTime(ns.getCreated(), false) + "', ";
        } else {
            sql += " '" + convertToDateTime(new Date(), false) + "', ";
        }
        if (ns.getLast_modified() != null) {
            sql += " '" + convertToDateTime(ns.getLast_modified(), false) + "', ";
        } else {
            sql += " '" + convertToDateTime(new Date(), false) + "', ";
        }
        if (ns.getComment() != null) {
            sql += " ?);";
            params.add(ns.getComment());
        } else {
            sql += " null);";
        }
        return (int) executeInsert(dbConnection, sql, params);
    }

    public static void writeNamespacesIntoDB(
            ArrayList<TableNAMESPACE> namespaces, Connection dbConnection)
            throws SQLException {
        for (TableNAMESPACE ns : namespaces) {
            writeNamespaceIntoDB(ns, dbConnection);
        }
    }

    /**
     * Positional insert of 16 values. Unlike the institution writer, empty strings are treated
     * like null and stored as a literal null instead of a bound empty string.
     */
    public static int writePersonIntoDB(TablePERSON person,
            Connection dbConnection) throws SQLException {
        List<String> params = new ArrayList<String>();
        String sql = "insert into PERSON values (";
        if (person.getPerson_id() > 0) {
            sql += person.getPerson_id();
        } else {
            sql += "null";
        }
        // temp is reused for each string column in turn, and the same null-or-empty test decides
        // between a placeholder and a literal null.
        String temp = person.getTitle();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        temp = person.getLast_name();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        temp = person.getFirst_name();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        temp = person.getTelephone();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        temp = person.getFax();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        temp = person.getEmail();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        // The institution id is always written literally, even when it is zero, because there is
        // no positive check here as there is for person_id.
        sql += ", " + person.getInstitution_id();
        sql += ", " + person.isPrimary_recipient();
        temp = person.getDivision();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        temp = person.getLogin();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        temp = person.getPassword();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?";
            params.add(temp);
        } else {
            sql += ", null";
        }
        sql += ", " + person.isActive();
        Date date = person.getCreated();
        if (date != null && date.after(EPOCH)) {
            sql += ", '" + convertToDateTime(date, false) + "'";
        } else {
            // Missing or pre-epoch creation dates get DEFAULT_DATE_TIME, and missing last-modified
            // dates get the current time, matching the institution writer.
            sql += ", '" + DEFAULT_DATE_TIME + "'";
        }
        date = person.getLast_modified();
        if (date != null && date.after(EPOCH)) {
            sql += ", '" + convertToDateTime(date, false) + "'";
        } else {
            sql += ", '" + convertToDateTime(new Date(), false) + "'";
        }
        temp = person.getComment();
        if (temp != null && !temp.isEmpty()) {
            sql += ", ?);";
            params.add(temp);
        } else {
            sql += ", null);";
        }
        return (int) executeInsert(dbConnection, sql, params);
    }

    public static void writePeopleIntoDB(
            ArrayList<TablePERSON> people, Connection dbConnection)
            throws SQLException {
        for (TablePERSON person : people) {
            writePersonIntoDB(person, dbConnection);
        }
    }

    /**
     * Link row of namespace id, institution id, created and last modified. It has no string
     * fields, so it uses the parameterless public executeInsert. Returns the generated key cast to
     * int, or -1 if the driver reports none.
     */
    public static int writeNs2InstitutionIntoDB(TableNS2INSTITUTION n2i,
            Connection dbConnection) throws SQLException {
        String sql = "insert into NS2INSTITUTION values (";
        sql += n2i.getNs_id() + ", " + n2i.getInstitution_id();
        Date date = n2i.getCreated();
        if (date != null && date.after(EPOCH)) {
            sql += ", '" + convertToDateTime(date, false) + "'";
        } else {
            sql += ", '" + DEFAULT_DATE_TIME + "'";
        }
        date = n2i.getLast_modified();
        if (date != null && date.after(EPOCH)) {
            sql += ", '" + convertToDateTime(date, false) + "');";
        } else {
            sql += ", '" + convertToDateTime(new Date(), false) + "');";
        }
        return (int) executeInsert(dbConnection, sql);
    }

    /**
     * Inserts the links in list order; the returned keys are discarded.
     */
    public static void writeNs2InstitutionListIntoDB(
            ArrayList<TableNS2INSTITUTION> n2iList, Connection dbConnection)
            throws SQLException {
        for (TableNS2INSTITUTION n2i : n2iList) {
            writeNs2InstitutionIntoDB(n2i, dbConnection);
        }
    }

    /**
     * Link row of namespace id, permission id, person id and two timestamps, built with the same
     * date fallbacks as writeNs2InstitutionIntoDB and run without parameters.
     */
    public static int writeNs2PermissionIntoDB(TableNS2PERMISSION n2p,
            Connection dbConnection) throws SQLException {
        String sql = "insert into NS2PERMISSION values (";
        sql += n2p.getNs_id() + ", " + n2p.getPermission_id() + ", "
                + n2p.getPerson_id();
        Date date = n2p.getCreated();
        if (date != null && date.after(EPOCH)) {
            sql += ", '" + convertToDateTime(date, false) + "'";
        } else {
            sql += ", '" + DEFAULT_DATE_TIME + "'";
        }
        date = n2p.getLast_modified();
        if (date != null && date.after(EPOCH)) {
            sql += ", '" + convertToDateTime(date, false) + "');";
        } else {
            sql += ", '" + convertToDateTime(new Date(), false) + "');";
        }
        return (int) executeInsert(dbConnection, sql);
    }

    /**
     * Inserts the permission links in list order; the returned keys are discarded.
     */
    public static void writeNs2PermissionListIntoDB(
            ArrayList<TableNS2PERMISSION> n2pList, Connection dbConnection)
            throws SQLException {
        for (TableNS2PERMISSION n2p : n2pList) {
            writeNs2PermissionIntoDB(n2p, dbConnection);
        }
    }

    /**
     * Builds an explicit column list alongside the values, so URN_ID, PARENT, NEWER_VERSION and
     * OLDER_VERSION are left out when they are not positive, and the database supplies their
     * values. The URN is always the first parameter, bound as its String.valueOf text. Returns the
     * full long generated key.
     */
    public static long writeURNIntoDB(TableURN urn, Connection dbConnection)
            throws SQLException {
        List<String> params = new ArrayList<String>();
        String colums = " (URN, ";
        String values = " values (?, ";
        // This is added first because URN is the first column and therefore the first placeholder;
        // the COMMENT parameter, when present, comes last.
        params.add(String.valueOf(urn.getUrn()));
        String sql = "insert into URN ";

        if (urn.getUrn_id() > 0) {
            colums += "URN_ID, ";
            values += urn.getUrn_id() + ", ";
        }

        colums += "NS_ID, ";
        values += urn.getNs_id() + ", ";

        // For example, a urn_id of 0 and a parent of 5 give the columns "(URN, NS_ID, PARENT,
        // ACTIVE, CREATED, LAST_MODIFIED, COMMENT)", with PARENT set to 5.
        if (urn.getParent() > 0) {
            colums += "PARENT, ";
            values += urn.getParent() + ", ";
        }

        if (urn.getNewer_version() > 0) {
            colums += "NEWER_VERSION, ";
            values += urn.getNewer_version() + ", ";
        }

        if (urn.getOlder_version() > 0) {
            colums += "OLDER_VERSION, ";
            values += urn.getOlder_version() + ", ";
        }

        colums += "ACTIVE, ";
        values += urn.getActive() + ", ";

        // Both branches add CREATED, so the column list and value list stay the same length; only
        // the value differs, and a missing date falls back to the current time, not
        // DEFAULT_DATE_TIME.
        if (urn.getCreated() != null && urn.getCreated().after(EPOCH)) {
            colums += "CREATED, ";
            values += " '" + convertToDateTime(urn.getCreated(), false)
                    + "', ";
        } else {
            colums += "CREATED, ";
            values += " '" + convertToDateTime(new Date(), false) + "', ";
        }

        // LAST_MODIFIED is always the insert time; the object's own last-modified value is
        // ignored.
        colums += "LAST_MODIFIED, ";
        values += " '" + convertToDateTime(new Date(), false) + "', ";

        colums += "COMMENT) ";
        String comment = urn.getComment();
        if (comment != null && !comment.isEmpty()) {
            values += " ?)";
            params.add(urn.getComment());
        } else {
            values += " null)";
        }

        sql += colums + values;

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Inserting URN record:\n" + sql);
        }

        return executeInsert(dbConnection, sql, params);
    }

    /**
     * Updates the row whose URN equals urn.getUrn(), and never changes URN_ID. Optional ids that
     * are not positive, and an empty comment, are left out of the SET clause, so the stored values
     * stay as they are instead of being cleared. The row count is ignored, so a URN that matches
     * no row raises no error.
     */
    public static void updateURN(TableURN urn, Connection dbConnection)
            throws SQLException {

        // The time is computed once, so LAST_MODIFIED gets a single consistent value.
        String now = convertToDateTime(new Date(), false);
        List<String> params = new ArrayList<String>();

        String sql = "update URN set";

        sql += " NS_ID=" + urn.getNs_id();

        if (urn.getParent() > 0) {
            sql += ", PARENT=" + urn.getParent();
        }

        if (urn.getNewer_version() > 0) {
            sql += ", NEWER_VERSION=" + urn.getNewer_version();
        }

        if (urn.getOlder_version() > 0) {
            sql += ", OLDER_VERSION=" + urn.getOlder_version();
        }

        sql += ", ACTIVE=" + urn.getActive();
        
        // Every update resets IDN to null and IS_RETROSPECTIVE to 0, whatever the object holds.
        sql += ", IDN=null";
        
        sql += ", IS_RETROSPECTIVE=0";

        if (urn.getCreated() != null && urn.getCreated().after(EPOCH)) {
            sql += ", CREATED='" + convertToDateTime(urn.getCreated(), false)
                    + "'";
        } else {
            // Unlike writeURNIntoDB, a missing or pre-epoch creation date is reset to
            // DEFAULT_DATE_TIME, not to the current time.
            sql += ", CREATED='" + DEFAULT_DATE_TIME + "'";
        }

        sql += ", LAST_MODIFIED='" + now + "'";

        String comment = urn.getComment();
        if (comment != null && !comment.isEmpty()) {
            sql += ", COMMENT=?";
            params.add(comment);
        }
        
        // The WHERE parameter is added after the optional COMMENT parameter because its "?" is the
        // last one in the text.
        sql += " where URN=?";
        params.add(String.valueOf(urn.getUrn()));
        
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("Updating URN record:\n" + sql);
        }

        executeUpdate(dbConnection, sql, params);
    }

    /**
     * Positional insert of 20 values: url, urn id, mimetype id, primary flag, n2c flag, origin,
     * institution id, status, blocking time, checksum, checksum error, checksum check, file size,
     * url check, url error, last url check, last checksum check, created, last modified and
     * comment. Booleans are written as 1 or 0 here, not true or false. The generated key is
     * discarded.
     */
    public static void writeURLIntoDB(TableURL url, Connection dbConnection)
            throws SQLException {
        List<String> params = new ArrayList<String>();
        String sql = "INSERT INTO URL VALUES (?, ";
        params.add(url.getUrl());

        sql += url.getUrn_id() + ", ";

        sql += url.getMimetype_id() + ", ";

        if (url.isIs_primary()) {
            sql += "1, ";
        } else {
            sql += "0, ";
        }

        if (url.isN2c()) {
            sql += "1, ";
        } else {
            sql += "0, ";
        }

        sql += url.getOrigin() + ", ";

        sql += url.getInstitution_id() + ", ";

        sql += url.getStatus() + ", ";

        if (url.getBlocking_time() != null) {
            sql += " '" + convertToDateTime(url.getBlocking_time(), false)
                    + "', ";
        } else {
            sql += " null, ";
        }

        if (url.getChecksum() != null) {
            sql += " ?, ";
            params.add(url.getChecksum());
        } else {
            sql += " null, ";
        }

        if (url.isChecksum_error()) {
            sql += "1, ";
        } else {
            sql += "0, ";
        }

        if (url.isChecksum_check()) {
            sql += "1, ";
        } else {
            sql += "0, ";
        }

        // A file size of zero or less is stored as null, not 0.
        if (url.getFilesize() > 0) {
            sql += url.getFilesize() + ", ";
        } else {
            sql += " null, ";
        }

        if (url.isUrl_check()) {
            sql += "1, ";
        } else {
            sql += "0, ";
        }

        sql += url.getUrl_error() + ", ";

        if (url.getLast_url_check() != null) {
            sql += " '" + convertToDateTime(url.getLast_url_check(), false)
                    + "', ";
        } else {
            sql += " null, ";
        }

        if (url.getLast_checksum_check() != null) {
            sql += " '" + convertToDateTime(url.getLast_checksum_check(), false)
                    + "', ";
        } else {
            sql += " null, ";
        }

        // Both timestamps fall back to the current time when they are missing or pre-epoch.
        if (url.getCreated() != null && url.getCreated().after(EPOCH)) {
            sql += " '" + convertToDateTime(url.getCreated(), false)
                    + "', ";
        } else {
            sql += " '" + convertToDateTime(new Date(), false)
                    + "', ";
        }

        if (url.getLast_modified() != null && url.getLast_modified().after(EPOCH)) {
            sql += " '" + convertToDateTime(url.getLast_modified(), false)
                    + "', ";
        } else {
            sql += " '" + convertToDateTime(new Date(), false)
                    + "', ";
        }

        if (url.getComment() != null) {
            sql += " ?)";
            params.add(url.getComment());
        } else {
            sql += " null)";
        }

        executeInsert(dbConnection, sql, params);
    }

    /**
     * Inserts the URLs in list order on the given connection.
     */
    public static void writeURLsIntoDB(
            ArrayList<TableURL> urls, Connection conn) throws SQLException {
        for (TableURL url : urls) {
            writeURLIntoDB(url, conn);
        }
    }

    /**
     * Passes null as the lookup string, so the row is found by url.getUrl() itself and the URL
     * column keeps its value.
     */
    public static void updateURL(TableURL url, Connection dbConnection)
            throws SQLException {
        updateURL(url, null, dbConnection);
    }

    /**
     * urlStr, when non-null, selects the existing row while URL is set to url.getUrl(), which lets
     * a row be renamed; for example, urlStr "a" and getUrl() "b" move the row from "a" to "b".
     * URN_ID and INSTITUTION_ID are never changed. Null optional dates or checksum, and an empty
     * comment, leave their columns as they are.
     */
    public static void updateURL(TableURL url, String urlStr, Connection dbConnection)
            throws SQLException {

        String now = convertToDateTime(new Date(), false);

        List<String> params = new ArrayList<String>();

        // update and set values
        String sql = "update URL set";
        // This is the first placeholder, so url.getUrl() must be the first entry in params.
        sql += "  URL=?";
        params.add(url.getUrl());
        sql += ", MIMETYPE_ID=" + url.getMimetype_id();

        if (url.isIs_primary()) {
            sql += ", IS_PRIMARY=1";
        } else {
            sql += ", IS_PRIMARY=0";
        }

        if (url.isN2c()) {
            sql += ", N2C=1";
        } else {
            sql += ", N2C=0";
        }

        sql += ", ORIGIN=" + url.getOrigin();
        sql += ", STATUS=" + url.getStatus();

        if (url.getBlocking_time() != null) {
            sql += ", BLOCKING_TIME='" + convertToDateTime(
                    url.getBlocking_time(), false) + "'";
        }

        if (url.getChecksum() != null) {
            sql += ", CHECKSUM=?";
            params.add(url.getChecksum());
        }

        // Unlike the insert, FILESIZE is always written here, including 0 or a negative value.
        sql += ", FILESIZE=" + url.getFilesize();

        if (url.isUrl_check()) {
            sql += ", URL_CHECK=1";
        } else {
            sql += ", URL_CHECK=0";
        }

        sql += ", URL_ERROR=" + url.getUrl_error();

        if (url.getLast_url_check() != null) {
            sql += ", LAST_URL_CHECK='" + convertToDateTime(
                    url.getLast_url_check(), false) + "'";
        }

        if (url.isChecksum_check()) {
            sql += ", CHECKSUM_CHECK=1";
        } else {
            sql += ", CHECKSUM_CHECK=0";
        }

        if (url.isChecksum_error()) {
            sql += ", CHECKSUM_ERROR=1";
        } else {
            sql += ", CHECKSUM_ERROR=0";
        }

        if (url.getLast_checksum_check() != null) {
            sql += ", LAST_CHECKSUM_CHECK='" + convertToDateTime(
                    url.getLast_checksum_check(), false) + "'";
        }

        if (url.getCreated() != null && url.getCreated().after(EPOCH)) {
            sql += ", CREATED='" + convertToDateTime(url.getCreated(), false)
                    + "'";
        } else {
            // A missing or pre-epoch creation date is reset to DEFAULT_DATE_TIME on every update.
            sql += ", CREATED='" + DEFAULT_DATE_TIME + "'";
        }

        sql += ", LAST_MODIFIED='" + now + "'";

        String comment = url.getComment();
        if (comment != null && !comment.isEmpty()) {
            sql += ", COMMENT=?";
            params.add(comment);
        }

        // where (URL='url')
        sql += " where URL=?";
        // Added last because the WHERE "?" follows every SET placeholder.
        if (urlStr == null) {
            params.add(url.getUrl());
        } else {
            params.add(urlStr);
        }
        // now execute the statement

        executeUpdate(dbConnection, sql, params);
    }

    /**
     * Deletes every row whose URL equals urlStr; the row count is discarded, so no error is raised
     * when nothing matches.
     */
    public static void deleteURL(String urlStr, Connection dbConnection)
            throws SQLException {
        String sql = "delete from URL where URL=?";
        List<String> params = new ArrayList<String>();
        params.add(urlStr);

        executeUpdate(dbConnection, sql, params);
    }
}
