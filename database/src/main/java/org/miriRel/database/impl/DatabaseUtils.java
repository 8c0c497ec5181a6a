/*
 * Static JDBC helpers read URNs, URLs, namespaces, institutions, persons, permissions and MIME
 * types and turn the rows into model objects. A caller opens a Connection with connectToDatabase
 * and passes it to every lookup; the caller owns that connection and must close it. Each lookup
 * builds its SQL and runs it through executeQuery or executePreparedQuery, which return
 * forward-only, read-only result sets capped by a row limit. The rows are then mapped by the
 * resultSetTo* methods or by inline setters, and the result set is closed. The class keeps no
 * state between calls beyond the logger and constants, and the single-row mappers only read the
 * row the caller has already moved to with next().
 */
package org.miriRel.database.impl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.miriRel.database.model.JoinNSPERMISSION;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2INSTITUTION;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/**
 * Every member is static and there are no instance fields, so methods share only the logger and
 * the constants below and can be called directly with any open Connection.
 */
public class DatabaseUtils{

   private static final Log LOGGER = LogFactory.getLog(DatabaseUtils.class);   // Logging
   
   /**
    * These three codes are the values stored in URN.ACTIVE; the counting and listing methods
    * append ACTIVE=0, 1 or 2 when they receive the matching constant.
    */
   public static final int URN_INACTIVE=0;  // URN is inactive, not counted as registered
   public static final int URN_ACTIVE=1;    // URN is already assigned and ready for use or in use
   public static final int URN_RESERVED=2;  // URN is a reserved number, not yet assigned to a digital object
   /**
    * URN_ALL matches none of the three filter branches in the URN methods below, so passing it
    * adds no ACTIVE condition and every URN is returned or counted; any other unmatched value,
    * such as -1, has the same effect.
    */
   public static final int URN_ALL=3;       // All three cathegories of URNs.
   
   /** URN and URL limit for the GUI */
   public static final int GUI_LIMIT=100;
   /**
    * Row caps for the limit argument of executeQuery: the value becomes the statement's max-rows
    * setting, so a query that matches more rows yields only the first N, and nothing tells the
    * caller that rows were dropped.
    */
   public static final int LIMIT_SMALL=500;
   public static final int LIMIT_MID=2000;
   public static final int LIMIT_URN=3000;
   
   /**
    * Class.forName loads the JDBC driver class so that it can register with DriverManager before
    * getConnection looks for a driver that accepts the URL in database; a class name that cannot
    * be found raises ClassNotFoundException. The read-only flag is set only when readonly is true,
    * and otherwise the driver's default stays in place.
    */
   public static Connection connectToDatabase(final String database, final String driver, final String user, final String password, final boolean readonly) throws SQLException, ClassNotFoundException{
      // The debug line records the database URL and user name but not the password.
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("EpicurLocalResolver: Connecting to database "+database+" as user "+user); }
      Class.forName(driver);
      final Connection connection = DriverManager.getConnection(database,user,password);
      if (readonly){ connection.setReadOnly(true); }
      return connection;
   }
   
   
   /**
    * Returns an open forward-only, read-only result set; the caller reads it once from the start.
    * Closing the result set also closes its statement.
    */
   public static ResultSet executeQuery(final Connection dbConnection, final String query, final int limit) throws SQLException{
      if (dbConnection==null){
         throw new SQLException("executeQuery(): Database connection can not be NULL!");
      }
      // A forward-only, read-only cursor is enough because every caller steps through the rows
      // once with next() and never scrolls back or updates a row.
      final Statement statement = dbConnection.createStatement(ResultSet.TYPE_FORWARD_ONLY,ResultSet.CONCUR_READ_ONLY);
      // The Statement is a local that is never handed out, so this setting is what releases it:
      // once the caller closes the returned result set, the statement closes with it.
      statement.closeOnCompletion();
      // limit becomes the JDBC max-rows cap. 0 means no cap, 1 keeps only the first row (used by
      // the count queries and single-record lookups), and GUI_LIMIT keeps at most 100 rows and
      // drops the rest without notice.
      statement.setMaxRows(limit);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("executeQuery(): Executing the SQL query:\n"+query); }
      final ResultSet rs = statement.executeQuery(query);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("executeQuery(): Returning the result set. End."); }
      return rs;
   }
   
   
   /**
    * Same contract as executeQuery, but for SQL with exactly one ? placeholder, which is bound at
    * index 1 as a string. A query with no placeholder or with two fails when the parameter is set
    * or when the query runs. Binding passes names, logins, URNs and URL prefixes to the database
    * as values rather than as SQL text. The method is private, so only the lookups in this class
    * use it.
    */
   private static ResultSet executePreparedQuery(final Connection dbConnection, final String query, final int limit, final String param) throws SQLException{
      if (dbConnection==null){
         throw new SQLException("executeQuery(): Database connection can not be NULL!");
      }
      final PreparedStatement statement = dbConnection.prepareStatement(query, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
      statement.closeOnCompletion();
      statement.setMaxRows(limit);
      // The value is bound before execution; the debug log below prints the SQL with the ? still
      // in it, not the bound value.
      statement.setString(1, param);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("executeQuery(): Executing the SQL query:\n"+query); }
      final ResultSet rs = statement.executeQuery();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("executeQuery(): Returning the result set. End."); }
      return rs;
   }
   
   
   /**
    * Maps the row the cursor currently points at, so the caller must already have called next()
    * and got true. With extended false only the nine base columns are read, so a query may leave
    * out IDN, IS_RETROSPECTIVE and COMMENT. With extended true those three columns must be in the
    * select list, or the getter fails on an unknown column name.
    */
   public static TableURN resultSetToURN(final ResultSet rs, final boolean extended) throws SQLException{
      if (rs==null){
         throw new SQLException("Result Set can not be null!");
      }
      final TableURN urnInfo = new TableURN();
      urnInfo.setUrn(rs.getString("URN"));
      // getLong and getInt return 0 for SQL NULL, so a URN with no parent or no newer or older
      // version reads back as 0 in these fields, not as null.
      urnInfo.setUrn_id(rs.getLong("URN_ID"));
      urnInfo.setNs_id(rs.getInt("NS_ID"));
      urnInfo.setParent(rs.getLong("PARENT"));
      urnInfo.setNewer_version(rs.getLong("NEWER_VERSION"));
      urnInfo.setOlder_version(rs.getLong("OLDER_VERSION"));
      urnInfo.setActive(rs.getInt("ACTIVE"));
      // getTimestamp returns null for SQL NULL, unlike the numeric getters above.
      urnInfo.setCreated(rs.getTimestamp("CREATED"));
      urnInfo.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
      if (extended){
         urnInfo.setIdn(rs.getString("IDN"));
         urnInfo.setIs_retrospective(rs.getBoolean("IS_RETROSPECTIVE"));
         urnInfo.setComment(rs.getString("COMMENT"));
      }
      return urnInfo;
   }
   
   
   /**
    * Reads the current row by column name. The twelve base columns must be in every query passed
    * here, and the eight extended ones must also be there when extended is true. The select lists
    * in getActiveURLs, getPrimary, getFrontpage and getArchive put CHECKSUM and LAST_URL_CHECK in
    * the base part and the other six in the extended part, so both modes find every column they
    * read.
    */
   public static TableURL resultSetToURL(final ResultSet rs, boolean extended) throws SQLException{
      if (rs==null){
         throw new SQLException("Result Set can not be null!");
      }
      final TableURL urlInfo = new TableURL();
      urlInfo.setUrl(rs.getString("URL"));
      urlInfo.setUrn_id(rs.getLong("URN_ID"));
      urlInfo.setMimetype_id(rs.getInt("MIMETYPE_ID"));
      urlInfo.setIs_primary(rs.getBoolean("IS_PRIMARY"));
      urlInfo.setN2c(rs.getBoolean("N2C"));
      // ORIGIN and STATUS are read with getByte; the URL queries further down select rows by the
      // same stored codes, STATUS=3 and ORIGIN=1.
      urlInfo.setOrigin(rs.getByte("ORIGIN"));
      urlInfo.setInstitution_id(rs.getInt("INSTITUTION_ID"));
      urlInfo.setStatus(rs.getByte("STATUS"));
      urlInfo.setFilesize(rs.getLong("FILESIZE"));
      // URL_ERROR is the value that the onlyFaulty filters test with URL_ERROR>0, and the first
      // key on which getURLsAsString sorts ascending.
      urlInfo.setUrl_error(rs.getInt("URL_ERROR"));
      urlInfo.setCreated(rs.getTimestamp("CREATED"));
      urlInfo.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
      if (extended){
         urlInfo.setBlocking_time(rs.getTimestamp("BLOCKING_TIME"));
         urlInfo.setChecksum(rs.getString("CHECKSUM"));
         urlInfo.setChecksum_check(rs.getBoolean("CHECKSUM_CHECK"));
         urlInfo.setChecksum_error(rs.getBoolean("CHECKSUM_ERROR"));
         urlInfo.setUrl_check(rs.getBoolean("URL_CHECK"));
         urlInfo.setLast_url_check(rs.getTimestamp("LAST_URL_CHECK"));
         urlInfo.setLast_checksum_check(rs.getTimestamp("LAST_CHECKSUM_CHECK"));
         urlInfo.setComment(rs.getString("COMMENT"));
      }
      return urlInfo;
   }
   
   
   /**
    * Iterates from the cursor's current position to the end, so rows already passed by next() are
    * not included; an empty result gives an empty list. The result set is closed afterwards.
    */
   public static ArrayList<TableURL> resultSetToURLarray(final ResultSet rs, final boolean extended) throws SQLException{
      if (rs==null){
         throw new SQLException("Result Set can not be null!");
      }
      final ArrayList<TableURL> list = new ArrayList<TableURL>();
      // Each call to next() moves the cursor before the single-row mapper reads it, which is the
      // order resultSetToURL requires.
      while (rs.next()){
         list.add(DatabaseUtils.resultSetToURL(rs, extended));
      }
      // Closing here also closes the statement that executeQuery or executePreparedQuery created,
      // so callers that pass the query result straight in have nothing left to close.
      rs.close();
      return list;
   }
   
   
   /**
    * Reads the current row by column name, so the callers use select * on NAMESPACE, which
    * supplies all nine columns read here; the cursor must already be on a row.
    */
   public static TableNAMESPACE resultSetToNAMESPACE(final ResultSet rs) throws SQLException{
      if (rs==null){
         throw new SQLException("Result Set can not be null!");
      }
      final TableNAMESPACE namespace = new TableNAMESPACE();
      namespace.setNs_id(rs.getInt("NS_ID"));
      namespace.setName(rs.getString("NAME"));
      namespace.setNs_status(rs.getByte("NS_STATUS"));
      namespace.setCountry(rs.getString("COUNTRY"));
      namespace.setActive(rs.getBoolean("ACTIVE"));
      namespace.setDig_signed(rs.getBoolean("DIG_SIGNED"));
      namespace.setPublic_key(rs.getString("PUBLIC_KEY"));
      namespace.setCreated(rs.getTimestamp("CREATED"));
      namespace.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
      return namespace;
   }
   
   
   /**
    * Reads the sixteen named PERSON columns from the current row, so the callers query with select
    * * on PERSON. INSTITUTION_ID is stored only as a key, and the institution record itself is not
    * loaded.
    */
   public static TablePERSON resultSetToPERSON(final ResultSet rs) throws SQLException{
      if (rs==null){
         throw new SQLException("resultSetToPERSON: Result Set can not be null!");
      }
      final TablePERSON person = new TablePERSON();
      person.setPerson_id(rs.getInt("PERSON_ID"));
      person.setTitle(rs.getString("TITLE"));
      person.setLast_name(rs.getString("LAST_NAME"));
      person.setFirst_name(rs.getString("FIRST_NAME"));
      person.setTelephone(rs.getString("TELEPHONE"));
      person.setFax(rs.getString("FAX"));
      person.setEmail(rs.getString("EMAIL"));
      person.setInstitution_id(rs.getInt("INSTITUTION_ID"));
      person.setPrimary_recipient(rs.getBoolean("PRIMARY_RECIPIENT"));
      person.setDivision(rs.getString("DIVISION"));
      person.setLogin(rs.getString("LOGIN"));
      person.setPassword(rs.getString("PASSWORD"));
      person.setActive(rs.getBoolean("ACTIVE"));
      person.setCreated(rs.getTimestamp("CREATED"));
      person.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
      person.setComment(rs.getString("COMMENT"));
      return person;
   }
   
   
   /**
    * Reads fourteen PERMISSION columns by name from the current row. getBoolean maps SQL NULL to
    * false, so an unset flag reads as false.
    */
   public static TablePERMISSION resultSetToPERMISSION(final ResultSet rs) throws SQLException{
      if (rs==null){
         throw new SQLException("resultSetToPERMISSION: Result Set can not be null!");
      }
      final TablePERMISSION permission = new TablePERMISSION();
      permission.setPermission_id(rs.getInt("PERMISSION_ID"));
      permission.setCreate_urn(rs.getBoolean("CREATE_URN"));
      permission.setModify_urn(rs.getBoolean("MODIFY_URN"));
      permission.setCreate_url(rs.getBoolean("CREATE_URL"));
      permission.setDelete_url(rs.getBoolean("DELETE_URL"));
      permission.setModify_url(rs.getBoolean("MODIFY_URL"));
      permission.setCreate_person(rs.getBoolean("CREATE_PERSON"));
      permission.setModify_person(rs.getBoolean("MODIFY_PERSON"));
      permission.setDelete_person(rs.getBoolean("DELETE_PERSON"));
      permission.setCreate_institution(rs.getBoolean("CREATE_INSTITUTION"));
      permission.setModify_institution(rs.getBoolean("MODIFY_INSTITUTION"));
      permission.setCreated(rs.getTimestamp("CREATED"));
      permission.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
      permission.setComment(rs.getString("COMMENT"));
      return permission;
   }
   
   /**
    * Maps one link row of three ids plus its timestamps; the namespace, person and permission it
    * points to are not loaded.
    */
   public static TableNS2PERMISSION resultSetToNS2PERMISSION(final ResultSet rs) throws SQLException{
      if (rs==null){
         throw new SQLException("resultSetToNS2PERMISSION: Result Set can not be null!");
      }
      final TableNS2PERMISSION ns2p = new TableNS2PERMISSION();
      ns2p.setNs_id(rs.getInt("NS_ID"));
      ns2p.setPerson_id(rs.getInt("PERSON_ID"));
      ns2p.setPermission_id(rs.getInt("PERMISSION_ID"));
      ns2p.setCreated(rs.getTimestamp("CREATED"));
      ns2p.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
      return ns2p;
   }
   
   
   /**
    * limit 0 lets every matching row through, and the loop keeps overwriting namespace, so if
    * several rows had this NS_ID the last one read would be returned. When nothing matches, the
    * method returns null.
    */
   public static TableNAMESPACE getNamespace(final Connection dbConnection, final int id) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespace() - start"); }
      final String query = "select * from NAMESPACE where NS_ID="+id;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      TableNAMESPACE namespace = null;
      while (rs.next()){
         namespace = DatabaseUtils.resultSetToNAMESPACE(rs);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespace() - end."); }
      return namespace;
   }
   
   
   /**
    * String.valueOf turns a null name into the text "null", so a null argument searches for a
    * namespace with that literal name instead of failing; when nothing matches, the method returns
    * null.
    */
   public static TableNAMESPACE getNamespace(final Connection dbConnection, final String name) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespace() - start"); }
      final String query = "select * from NAMESPACE where NAME=?";
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, 0, String.valueOf(name));
      TableNAMESPACE namespace = null;
      while (rs.next()){
         namespace = DatabaseUtils.resultSetToNAMESPACE(rs);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespace() - end."); }
      return namespace;
   }
   
   
   /**
    * Column 1 is NS_ID because it is the only column selected. An institution with no
    * NS2INSTITUTION rows gives an empty list, and the order is whatever the database returns,
    * unlike getInstitutionIdsForNamespace, which sorts.
    */
   public static List<Integer> getNamespaceIdsForInstitution(final Connection dbConnection, final int instId) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespaceIdsForInstitution() - start"); }
      final List<Integer> list = new ArrayList<Integer>();
      final String query = "select NS_ID from NS2INSTITUTION where INSTITUTION_ID="+instId;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      while (rs.next()){
         list.add(rs.getInt(1));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespaceIdsForInstitution() - end."); }
      return list;
   }
   
   
   /**
    * Reads the whole NAMESPACE table with no row cap and no ORDER BY; an empty table gives an
    * empty list.
    */
   public static ArrayList<TableNAMESPACE> getNamespaceList(final Connection dbConnection) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespaceList() - start"); }
      final String query = "select * FROM NAMESPACE";
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespaceList(): Got the results. Reading the result set."); }
      final ArrayList<TableNAMESPACE> namespaces = new ArrayList<TableNAMESPACE>();
      while (rs.next()){
         namespaces.add(DatabaseUtils.resultSetToNAMESPACE(rs));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNamespaceList() - end."); }
      return namespaces;
   }
   
   
   /**
    * When no MIMETYPES row has this id, the loop never runs and the preset message is returned
    * instead of null; enrichURLinfo stores whatever comes back on the URL object.
    */
   public static String getMimeType(final Connection dbConnection, final int mimeTypeId) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getMimeType() - start"); }
      String mimeType = "MimeType not registered in database!";
      final String query = "select MIMETYPE from MIMETYPES where MIMETYPE_ID="+mimeTypeId;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getMimeType(): Got the results. Reading the result set."); }
      while (rs.next()){
         mimeType = rs.getString("MIMETYPE");
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getMimeType() - end."); }
      return mimeType;
   }
   
   
   /**
    * Maps three columns inline for each row, with no row cap; an empty table gives an empty list.
    */
   public static List<TableMIMETYPES> getMimeTypeList(final Connection dbConnection) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getMimeTypeList() - start"); }
      final List<TableMIMETYPES> mimeTypeList = new ArrayList<TableMIMETYPES>();
      final String query = "select * from MIMETYPES";
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getMimeTypeList(): Got the results. Reading the result set."); }
      while (rs.next()){
         TableMIMETYPES mt = new TableMIMETYPES();
         mt.setMimetype_id(rs.getInt("MIMETYPE_ID"));
         mt.setMimetype(rs.getString("MIMETYPE"));
         mt.setCreated(rs.getTimestamp("CREATED"));
         mimeTypeList.add(mt);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getMimeTypeList() - end."); }
      return mimeTypeList;
   }
   
   
   /**
    * Returns a new object even when no row matches: the loop then never runs, and the caller gets
    * an empty TableINSTITUTION whose id was never set. The id is copied from the argument because
    * INSTITUTION_ID is not in the select list. The columns read inside the loop must match the
    * ones appended to the query for the same extended value.
    */
   public static TableINSTITUTION getInstitution(final Connection dbConnection, final int institutionId, final boolean extended) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitution() - start"); }
      final TableINSTITUTION institution = new TableINSTITUTION();
      // The five base columns are read in both modes; the extended part adds seven more, which are
      // exactly the reads guarded by extended below.
      String query = "select NAME, STREET, OFFICE_BOX, ZIP, CITY";
      if (extended){
         query += ", COUNTRY, SIGN, CHECK_CHECKSUM, CHECKSUM_ALGORITHM, CREATED, LAST_MODIFIED, COMMENT";
      }
      query += " from INSTITUTION where INSTITUTION_ID="+institutionId;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitution(): Got the results. Reading the result set."); }
      while (rs.next()){
         institution.setInstitution_id(institutionId);
         institution.setName(rs.getString("NAME"));
         institution.setStreet(rs.getString("STREET"));
         institution.setOffice_box(rs.getString("OFFICE_BOX"));
         institution.setZip(rs.getString("ZIP"));
         institution.setCity(rs.getString("CITY"));
         if (extended){
            institution.setCountry(rs.getString("COUNTRY"));
            institution.setSign(rs.getString("SIGN"));
            institution.setCheck_checksum(rs.getBoolean("CHECK_CHECKSUM"));
            institution.setChecksum_algorithm(rs.getString("CHECKSUM_ALGORITHM"));
            institution.setCreated(rs.getTimestamp("CREATED"));
            institution.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
            institution.setComment(rs.getString("COMMENT"));
         }
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitution() - end."); }
      return institution;
   }
   
   
   /**
    * Unlike getInstitution, this selects every column and reads all thirteen, including
    * INSTITUTION_ID, from each row; there is no row cap and no ordering.
    */
   public static ArrayList<TableINSTITUTION> getInstitutionList(final Connection dbConnection) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitutionList() - start"); }
      String query = "select * FROM INSTITUTION";
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitutionList(): Got the results. Reading the result set."); }
      final ArrayList<TableINSTITUTION> institutions = new ArrayList<TableINSTITUTION>();
      while (rs.next()){
         final TableINSTITUTION institution = new TableINSTITUTION();
         institution.setInstitution_id(rs.getInt("INSTITUTION_ID"));
         institution.setName(rs.getString("NAME"));
         institution.setStreet(rs.getString("STREET"));
         institution.setOffice_box(rs.getString("OFFICE_BOX"));
         institution.setZip(rs.getString("ZIP"));
         institution.setCity(rs.getString("CITY"));
         institution.setCountry(rs.getString("COUNTRY"));
         institution.setSign(rs.getString("SIGN"));
         institution.setCheck_checksum(rs.getBoolean("CHECK_CHECKSUM"));
         institution.setChecksum_algorithm(rs.getString("CHECKSUM_ALGORITHM"));
         institution.setCreated(rs.getTimestamp("CREATED"));
         institution.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
         institution.setComment(rs.getString("COMMENT"));
         institutions.add(institution);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitutionList() - end."); }
      return institutions;
   }
   
   
   /**
    * limit 1 keeps at most one row. When nothing matches, the TablePERSON created first is
    * returned with its fields at their defaults, so the result is not null, and callers detect a
    * missing person from those fields.
    */
   public static TablePERSON getPersonById(final Connection dbConnection, final int persId) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPersonById() - start"); }
      TablePERSON person = new TablePERSON();
      final String query = "select * from PERSON where PERSON_ID="+persId;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1);
      while (rs.next()){
         person = DatabaseUtils.resultSetToPERSON(rs);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPersonById() - end."); }
      return person;
   }
   
   
   /**
    * Same pattern as getPersonById, with the login bound as a parameter; a null login becomes the
    * text "null" through String.valueOf, and an unknown login returns an empty TablePERSON.
    */
   public static TablePERSON getPersonByLogin(final Connection dbConnection, final String login) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPersonByLogin() - start"); }
      TablePERSON person = new TablePERSON();
      final String query = "select * from PERSON where LOGIN=?";
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, 1, String.valueOf(login));
      while (rs.next()){
         person = DatabaseUtils.resultSetToPERSON(rs);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPersonByLogin() - end."); }
      return person;
   }
   
   
   /**
    * Maps every PERSON row through resultSetToPERSON, with no cap and no ordering.
    */
   public static ArrayList<TablePERSON> getPersonList(final Connection dbConnection) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPersonList() - start"); }
      final ArrayList<TablePERSON> people = new ArrayList<TablePERSON>();
      final String query = "select * from PERSON";
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      while (rs.next()){
         people.add(resultSetToPERSON(rs));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPersonList() - end."); }
      return people;
   }
   
   
   /**
    * limit 1 keeps at most one row; an unknown id returns the empty TablePERSSION created up
    * front, not null.
    */
   public static TablePERMISSION getPermissionById(final Connection dbConnection, final int permId) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPermissionById() - start"); }
      TablePERMISSION permission = new TablePERMISSION();
      final String query = "select * from PERMISSION where PERMISSION_ID="+permId;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1);
      while (rs.next()){
         permission = DatabaseUtils.resultSetToPERMISSION(rs);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPermissionById() - end."); }
      return permission;
   }
   
   
   /**
    * Maps every PERMISSION row through resultSetToPERMISSION, with no cap and no ordering.
    */
   public static ArrayList<TablePERMISSION> getPermissionList(final Connection dbConnection) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPermissionList() - start"); }
      final ArrayList<TablePERMISSION> permissions = new ArrayList<TablePERMISSION>();
      final String query = "select * from PERMISSION";
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      while (rs.next()){
         permissions.add(resultSetToPERMISSION(rs));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getPermissionList() - end."); }
      return permissions;
   }
   
   
   /**
    * The ascending ORDER BY makes the id list stable from call to call; a namespace with no links
    * gives an empty list.
    */
   public static ArrayList<Integer> getInstitutionIdsForNamespace(final Connection dbConnection, final int namespaceId) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitutionIdForNamespace() - start"); }
      final ArrayList<Integer> institutionIds = new ArrayList<Integer>();
      final String query = "select INSTITUTION_ID from NS2INSTITUTION where NS_ID="+namespaceId+" order by INSTITUTION_ID asc";
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      LOGGER.debug("getInstitutionIdsForNamespace(): Got the results. Reading the result set.");
      while (rs.next()){
         institutionIds.add(rs.getInt("INSTITUTION_ID"));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getInstitutionIdsForNamespace() - end."); }
      return institutionIds;
   }


   /**
    * An nsId of 0 or below adds no WHERE clause and returns every NS2INSTITUTION row. For example,
    * nsId=5 queries where NS_ID=5, while nsId=0 reads the whole table.
    */
   public static ArrayList<TableNS2INSTITUTION> getNs2InstitutionListForNamespace(final Connection dbConnection, final int nsId) throws SQLException{
      final ArrayList<TableNS2INSTITUTION> list = new ArrayList<TableNS2INSTITUTION>();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNs2InstitutionListForNamespace() - start"); }
      String query = "select * from NS2INSTITUTION";
      if (nsId>0){
         query += " where NS_ID=" + nsId;
      }
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      while (rs.next()){
         final TableNS2INSTITUTION row = new TableNS2INSTITUTION();
         row.setNs_id(rs.getInt("NS_ID"));
         row.setInstitution_id(rs.getInt("INSTITUTION_ID"));
         row.setCreated(rs.getTimestamp("CREATED"));
         row.setLast_modified(rs.getTimestamp("LAST_MODIFIED"));
         list.add(row);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNs2InstitutionListForNamespace() - end"); }
      return list;
   }
   
   
   /**
    * Same rule as the namespace variant: a persId of 0 or below drops the filter and returns every
    * NS2PERMISSION row.
    */
   public static ArrayList<TableNS2PERMISSION> getNs2PermissionsByPersId(final Connection dbConnection, final int persId) throws SQLException{
      ArrayList<TableNS2PERMISSION> list = new ArrayList<TableNS2PERMISSION>();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNs2PermissionsByPersId() - start"); }
      String query = "select * from NS2PERMISSION";
      if (persId>0){
         query += " where PERSON_ID="+persId;
      }
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      while (rs.next()){
         list.add(DatabaseUtils.resultSetToNS2PERMISSION(rs));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNs2PermissionsByPersId() - end"); }
      return list;
   }
   
   
   /**
    * Selects the nine base columns, plus three more when extended is true, which are exactly the
    * columns resultSetToURN reads for the same flag. It uses if rather than a loop because limit 1
    * allows at most one row, and it returns null when the URN is unknown. A null urn becomes the
    * text "null" through String.valueOf.
    */
   public static TableURN getURNInfo(final Connection dbConnection, final String urn, final boolean extended) throws SQLException{
      String query = "select URN.URN, URN.URN_ID, URN.NS_ID, URN.PARENT, URN.NEWER_VERSION,"+
                     "URN.OLDER_VERSION, URN.ACTIVE, URN.CREATED, URN.LAST_MODIFIED";
      if (extended){
         query += ", URN.IDN, URN.IS_RETROSPECTIVE, URN.COMMENT";
      }
      query += " from URN where URN.URN=?";
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetURNInfo() - Started. Sending QUERY:\n"+query); }
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, 1, String.valueOf(urn));
      TableURN urnInfo = null;
      if (rs.next()){
         urnInfo = DatabaseUtils.resultSetToURN(rs, extended);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetURNInfo() - end."); }
      return urnInfo;
   }
   
   
   /**
    * select * supplies every column, so the extended mapping is used; the method returns null when
    * no URN has this id.
    */
   public static TableURN getURNInfo(final Connection dbConnection, final long urnId) throws SQLException{
      final String query = "select * from URN where URN.URN_ID="+urnId;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1);
      TableURN urnInfo = null;
      if (rs.next()){
         urnInfo = DatabaseUtils.resultSetToURN(rs, true);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetURNInfo() - end."); }
      return urnInfo;
   }
   
   
   
   
   /**
    * Returns an empty string rather than null when no URN has this id; if several rows matched,
    * the last one read would win.
    */
   public static String getURNasString(final Connection dbConnection, long urn_id) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNasString() - start"); }
      String ret = "";
      String query = "select URN.URN from URN where URN.URN_ID="+urn_id;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 0);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNasString: Got the results. Reading the result set."); }
      while (rs.next()){
         ret = rs.getString(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNasString - end"); }
      return ret;
   }
   
   
   /**
    * urnType chooses the ACTIVE filter. For example, URN_RESERVED (2) appends AND URN.ACTIVE=2,
    * while URN_ALL (3) matches no branch and counts every URN in the namespace. A COUNT without
    * GROUP BY returns exactly one row, so limit 1 loses nothing.
    */
   public static int getNumberOfURNs(final Connection dbConnection, final int nsId, final int urnType) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURNs() - start"); }
      int count = 0;
      String query = "select count(URN.URN_ID) from URN where URN.NS_ID="+nsId;
      if (urnType==DatabaseUtils.URN_ACTIVE){ // counts only active URNs
         query += " AND URN.ACTIVE=1";
      }
      else if (urnType==DatabaseUtils.URN_RESERVED){ // counts only reserved URNs
         query += " AND URN.ACTIVE=2";
      }
      else if (urnType==DatabaseUtils.URN_INACTIVE){ // counts only inactive URNs
         query += " AND URN.ACTIVE=0";
      }
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1); // only one result
      while (rs.next()) {
         count = rs.getInt(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURNs - end"); }
      return count;
   }
   
   
   /**
    * This is a prefix match: the bound value is the argument followed by %, so any URN that begins
    * with urnSubStr is counted. A % or _ inside urnSubStr also acts as a LIKE wildcard, and the
    * urnType filter works as in the namespace variant.
    */
   public static int getNumberOfURNs(final Connection dbConnection, final String urnSubStr, final int urnType) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURNs() - start"); }
      int count = 0;
      String query = "SELECT COUNT(URN.URN) FROM URN WHERE URN.URN LIKE ?";
      if (urnType==DatabaseUtils.URN_ACTIVE){ // return only active URNs
         query += " AND URN.ACTIVE=1";
      }
      else if (urnType==DatabaseUtils.URN_RESERVED){ // return only reserved URNs
         query += " AND URN.ACTIVE=2";
      }
      else if (urnType==DatabaseUtils.URN_INACTIVE){ // return only inactive URNs
         query += " AND URN.ACTIVE=0";
      }
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, 1, String.valueOf(urnSubStr)+"%");
      while (rs.next()){
         count = rs.getInt(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURNs - end"); }
      return count;
   }
   
   
   /**
    * Joins URN to NS2INSTITUTION on NS_ID, so the URNs of every namespace linked to the
    * institution are counted; each link row joins to the same URNs, so a namespace linked to the
    * institution twice would have its URNs counted twice. -1 skips the filter block, and URN_ALL
    * (3) also adds nothing because it matches no branch.
    */
   public static int getNumberOfURNsByInstId(final Connection dbConnection, final int institutionId, final int urnType) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURNsByInstId() - start"); }
      int count = 0;
      String query = "SELECT COUNT(URN.URN_ID) FROM (URN INNER JOIN NS2INSTITUTION ON NS2INSTITUTION.NS_ID=URN.NS_ID)"+
                     " WHERE NS2INSTITUTION.INSTITUTION_ID="+institutionId;
      if (urnType!=-1){ // -1 counts ALL active, reserved and inactive URNs
         if (urnType==DatabaseUtils.URN_ACTIVE){ // return only active URNs
            query += " AND URN.ACTIVE=1";
         }
         else if (urnType==DatabaseUtils.URN_RESERVED){ // return only reserved URNs
            query += " AND URN.ACTIVE=2";
         }
         else if (urnType==DatabaseUtils.URN_INACTIVE){ // return only inactive URNs
            query += " AND URN.ACTIVE=0";
         }
      }
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1);
      while (rs.next()){
         count = rs.getInt(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURNsByInstId - end"); }
      return count;
   }
   
   
   /**
    * Counts link rows, so the result is the number of NS2INSTITUTION entries for the institution,
    * including any duplicate links.
    */
   public static int getNumberOfNamespacesByInstId(final Connection dbConnection, final int instId) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfNamespacesByInstId() - start"); }
      int count = 0;
      String query = "SELECT COUNT(NS2INSTITUTION.INSTITUTION_ID) FROM NS2INSTITUTION"+
                     " WHERE NS2INSTITUTION.INSTITUTION_ID="+instId;
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1);
      while (rs.next()){
         count = rs.getInt(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfNamespacesByInstId - end"); }
      return count;
   }
   
   
   /**
    * Passes -1, which skips every ACTIVE condition, so inactive, active and reserved URNs are all
    * counted.
    */
   public static int getNumberOfURNsByInstId(final Connection dbConnection, final int institutionId) throws SQLException{
      return DatabaseUtils.getNumberOfURNsByInstId(dbConnection, institutionId, -1); // counts ALL modes of URNs
   }
   

   /**
    * Follows NS2PERMISSION through NAMESPACE and URN to URL to collect the URLs of every namespace
    * the person holds a permission row for. A URL appears once for each matching NS2PERMISSION
    * row, so two permission rows on one namespace list its URLs twice. Results stop at GUI_LIMIT
    * (100) rows and are mapped in extended mode, which select URL.* supports.
    */
   public static ArrayList<TableURL> getURLsByPersId(final Connection dbConnection, final int persId,
    final boolean onlyFaulty) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsByPersId() - start"); }
      String query = "SELECT URL.* FROM (NS2PERMISSION INNER JOIN NAMESPACE ON NS2PERMISSION.NS_ID=NAMESPACE.NS_ID"+
                     " INNER JOIN URN ON NAMESPACE.NS_ID=URN.NS_ID INNER JOIN URL ON URN.URN_ID=URL.URN_ID)"+
                     " WHERE NS2PERMISSION.PERSON_ID="+persId;
      if (onlyFaulty){
         query += " AND URL.URL_ERROR > 0";
      }
      final ArrayList<TableURL> urls = DatabaseUtils.resultSetToURLarray(
       DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT), true);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsByPersId - end"); }
      return urls;
   }
   
   
   /**
    * Filters by the INSTITUTION_ID stored on each URL row, not by namespace links; results stop at
    * GUI_LIMIT rows and are mapped in extended mode.
    */
   public static ArrayList<TableURL> getURLsByInstId(final Connection dbConnection, final int instId,
    final boolean onlyFaulty) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURLsByInstId() - start"); }
      String query = "SELECT * FROM URL WHERE URL.INSTITUTION_ID="+instId;
      if (onlyFaulty){
         query += " AND URL.URL_ERROR>0";
      }
      final ArrayList<TableURL> urls = DatabaseUtils.resultSetToURLarray(
       DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT), true);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsByInstId - end"); }
      return urls;
   }
   
   
   /**
    * Uses the same filter as getURLsByInstId but has no 100-row cap, so this count can be larger
    * than the size of the list that method returns; for example, 250 matching URLs give a count of
    * 250 but a list of 100.
    */
   public static int getNumberOfURLsByInstId(final Connection dbConnection, final int instId,
    final boolean onlyFaulty) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURLsByInstId() - start"); }
      int count = 0;
      String query = "SELECT COUNT(URL.URL) FROM URL WHERE URL.INSTITUTION_ID="+instId;
      if (onlyFaulty){
         query += " AND URL.URL_ERROR > 0";
      }
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1);
      while (rs.next()){
         count = rs.getInt(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURLsByInstId - end"); }
      return count;
   }
   
   
   /**
    * The bound pattern is urnSubStr plus %, so this is a prefix search. select * lets the extended
    * mapping read every column, and at most GUI_LIMIT URNs come back.
    */
   public static ArrayList<TableURN> getURNsStartingWith(final Connection dbConnection, final String urnSubStr, final int urnType) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNsStartingWith - start"); }
      final ArrayList<TableURN> urns = new ArrayList<TableURN>();
      String query = "SELECT * FROM URN WHERE URN.URN LIKE ?";
      if (urnType==DatabaseUtils.URN_ACTIVE){
         query += " AND URN.ACTIVE=1";
      }
      else if (urnType==DatabaseUtils.URN_RESERVED){
         query += " AND URN.ACTIVE=2";
      }
      else if (urnType==DatabaseUtils.URN_INACTIVE){
         query += " AND URN.ACTIVE=0";
      }
      
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT, String.valueOf(urnSubStr)+"%");
      while (rs.next()){
         urns.add(DatabaseUtils.resultSetToURN(rs, true));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNsStartingWith - end"); }
      return urns;
   }
   
   
   /**
    * The cap here is LIMIT_URN (3000) rather than GUI_LIMIT, so a namespace with more URNs returns
    * only the first 3000 in database order.
    */
   public static ArrayList<TableURN> getURNsForNamespace(final Connection dbConnection, final int nsId, final int urnType) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNsForNamespace - start"); }
      final ArrayList<TableURN> urns = new ArrayList<TableURN>();
      String query = "SELECT * FROM URN WHERE URN.NS_ID="+nsId;
      if (urnType==DatabaseUtils.URN_ACTIVE){
         query += " and URN.ACTIVE=1";
      }
      else if (urnType==DatabaseUtils.URN_RESERVED){
         query += " and URN.ACTIVE=2";
      }
      else if (urnType==DatabaseUtils.URN_INACTIVE){
         query += " and URN.ACTIVE=0";
      }
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.LIMIT_URN);
      while (rs.next()){
         urns.add(DatabaseUtils.resultSetToURN(rs, true));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNsForNamespace - end"); }
      return urns;
   }
   
   
   /* ************** URL methods ************************ */
   
   
   public static ArrayList<TableURL> enrichURLinfo(final Connection dbConnection, final ArrayList<TableURL> urls, final long urn_id, final boolean institution, final boolean mimetype) throws SQLException{
      // Changes each URL in place and returns the same list. It runs one getInstitution query and
      // one getMimeType query per URL for each flag that is set, so 3 URLs with both flags cost 6
      // extra queries. Every element's urn_id is overwritten with the argument, so the list should
      // hold URLs of that one URN only.
      for (TableURL urlInfo:urls){
         urlInfo.setUrn_id(urn_id);
         if (institution){
            if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetURLs(): Getting the institution data"); }
            // The non-extended institution lookup loads only the name and address; an unknown id
            // still yields an empty institution object rather than null.
            urlInfo.setInstitution(DatabaseUtils.getInstitution(dbConnection, urlInfo.getInstitution_id(), false));
         }
         if (mimetype){
            urlInfo.setMimeType(DatabaseUtils.getMimeType(dbConnection, urlInfo.getMimetype_id()));
         }
      }
      return urls;
   }


   public static ArrayList<TableURL> getActiveURLs(final Connection dbConnection, final long urn_id, final boolean extended, final boolean institution) throws SQLException{
      DatabaseUtils.LOGGER.debug("GetActiveURLs() - start");
      String query = "select URL.URL, URL.URN_ID, URL.MIMETYPE_ID, URL.IS_PRIMARY, URL.N2C, URL.ORIGIN, URL.INSTITUTION_ID, URL.STATUS," +
      " URL.CHECKSUM, URL.FILESIZE, URL.URL_ERROR, URL.LAST_URL_CHECK, URL.CREATED, URL.LAST_MODIFIED";
      if (extended){
         query += ", URL.BLOCKING_TIME, URL.CHECKSUM_ERROR, URL.CHECKSUM_CHECK, "+
           " URL.URL_CHECK, URL.LAST_CHECKSUM_CHECK, URL.COMMENT";
      }
      // STATUS=3 limits the result to URLs with that status code. The ordering lists IS_PRIMARY
      // rows first, then N2C rows, then ascending ORIGIN; for example, a primary URL comes before
      // a non-primary one whatever their ORIGIN values.
      query += " from URL where URL.URN_ID="+urn_id+" and URL.STATUS=3"+
      " order by URL.IS_PRIMARY desc, URL.N2C desc, URL.ORIGIN asc";
      final ArrayList<TableURL> urls = resultSetToURLarray(DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT), extended);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetActiveURLs() - end."); }
      return urls;
   }
   
   
   public static ArrayList<TableURL> getPrimary(final Connection dbConnection, final long urn_id, final boolean extended, final boolean institution) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetPrimary() - start"); }
      String query = "select URL.URL, URL.URN_ID, URL.MIMETYPE_ID, URL.IS_PRIMARY, URL.N2C, URL.ORIGIN, URL.INSTITUTION_ID, URL.STATUS,"+
      " URL.CHECKSUM, URL.FILESIZE, URL.URL_ERROR, URL.LAST_URL_CHECK, URL.CREATED, URL.LAST_MODIFIED";
      if (extended){
         query += ", URL.BLOCKING_TIME, URL.CHECKSUM_ERROR, URL.CHECKSUM_CHECK, "+
          "URL.URL_CHECK, URL.LAST_CHECKSUM_CHECK, URL.COMMENT";
      }
      // There is no ORDER BY, so if several primary URLs share the URN, they come back in database
      // order.
      query += " from URL where URL.URN_ID="+urn_id+" and URL.IS_PRIMARY=1 and URL.STATUS=3";
      final ArrayList<TableURL> urls = resultSetToURLarray(DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT), extended);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetPrimary() - end."); }
      return urls;
   }
   
   
   public static ArrayList<TableURL> getFrontpage(final Connection dbConnection, final long urn_id, final boolean extended, final boolean institution) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetFrontpage() - start"); }
      String query = "select URL.URL, URL.URN_ID, URL.MIMETYPE_ID, URL.IS_PRIMARY, URL.N2C, URL.ORIGIN, URL.INSTITUTION_ID, URL.STATUS,"+
      " URL.CHECKSUM, URL.FILESIZE, URL.URL_ERROR, URL.LAST_URL_CHECK, URL.CREATED, URL.LAST_MODIFIED";
      if (extended){
         query += ", URL.BLOCKING_TIME, URL.CHECKSUM_ERROR, URL.CHECKSUM_CHECK, "+
          "URL.URL_CHECK, URL.LAST_CHECKSUM_CHECK, URL.COMMENT";
      }
      // Only rows with N2C=1 pass; among them, primary URLs come first, then those with lower
      // ORIGIN.
      query += " from URL where URL.URN_ID="+urn_id+" and URL.N2C=1 and URL.STATUS=3"+
      " order by URL.IS_PRIMARY desc, URL.ORIGIN asc";
      final ArrayList<TableURL> urls = resultSetToURLarray(DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT), extended);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("GetFrontpage() - end."); }
      return urls;
   }
   
   
   public static ArrayList<TableURL> getArchive(final Connection dbConnection, final long urn_id, final boolean extended, final boolean institution) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getArchive() - start"); }
      String query = "select URL.URL, URL.URN_ID, URL.MIMETYPE_ID, URL.IS_PRIMARY, URL.N2C, URL.ORIGIN, URL.INSTITUTION_ID, URL.STATUS,"+
      " URL.CHECKSUM, URL.FILESIZE, URL.URL_ERROR, URL.LAST_URL_CHECK, URL.CREATED, URL.LAST_MODIFIED";
      if (extended){
         query += ", URL.BLOCKING_TIME, URL.CHECKSUM_ERROR, URL.CHECKSUM_CHECK, "+
          " URL.URL_CHECK, URL.LAST_CHECKSUM_CHECK, URL.COMMENT";
      }
      // Only rows with ORIGIN=1 pass, ordered primary first and then by N2C.
      query += " from URL where URL.URN_ID="+urn_id+" and URL.ORIGIN=1 and URL.STATUS=3"+
         " order by URL.IS_PRIMARY desc, URL.N2C desc";
      final ArrayList<TableURL> urls = resultSetToURLarray(DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT), extended);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getArchive() - end."); }
      return urls;
   }
   
   
   public static ArrayList<String> getURLsAsString(final Connection dbConnection, final long urn_id) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsAsString() - start"); }
      // URL_ERROR is the first sort key, so error count outranks primary status: a primary URL
      // with URL_ERROR 2 is listed after a non-primary URL with 0.
      final String query = "select URL.URL from URL where URL.URN_ID="+urn_id+" and URL.STATUS=3"+
         " order by URL.URL_ERROR asc, URL.IS_PRIMARY desc, URL.N2C desc, URL.ORIGIN asc";
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT);
      final ArrayList<String> urls = new ArrayList<String>();
      while (rs.next()){
         urls.add(rs.getString("URL"));
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsAsString() - end."); }
      return urls;
   }
   
   
   /**
    * An exact match on the bound URL with limit 1; the method returns null when no row matches.
    */
   public static TableURL getURL(final Connection dbConnection, final String urlStr) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURL() - start"); }
      final String query = "select * from URL where URL.URL=?";
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, 1, urlStr);
      TableURL url = null;
      while (rs.next()){
         url = DatabaseUtils.resultSetToURL(rs, true);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURL() - end."); }
      return url;
   }
   
   
   /**
    * Prefix search on the URL text with urlSubStr plus %; a null argument becomes "null%" by
    * string concatenation. Results stop at GUI_LIMIT rows.
    */
   public static ArrayList<TableURL> getURLsStartingWith(final Connection dbConnection, final String urlSubStr) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsStartingWith() - start"); }
      final String query = "select * from URL where URL.URL like ?";
      final ArrayList<TableURL> urls = DatabaseUtils.resultSetToURLarray(DatabaseUtils.executePreparedQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT, urlSubStr+"%"), true);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsStartingWith() - end."); }
      return urls;
   }
   
   
   /**
    * Unlike getActiveURLs, there is no STATUS filter, so URLs of every status for the URN are
    * returned, in the same primary, N2C, ORIGIN order.
    */
   public static ArrayList<TableURL> getURLsByURNid(final Connection dbConnection, final long urn_id, final boolean onlyFaulty) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsByURNid() - start"); }
      String query = "select * from URL where URL.URN_ID="+urn_id;
      if (onlyFaulty){
         query += " and URL.URL_ERROR>0";
      }
      query += " order by URL.IS_PRIMARY desc, URL.N2C desc, URL.ORIGIN asc";
      final ArrayList<TableURL> urls = DatabaseUtils.resultSetToURLarray(DatabaseUtils.executeQuery(dbConnection, query, DatabaseUtils.GUI_LIMIT), true);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURLsByURNid()() - end."); }
      return urls;
   }
   
   
   public static int getNumberOfURLsByUrl(final Connection dbConnection, final String urlSubStr) throws SQLException{
      // A COUNT query returns one row, so the -1 start value survives only if no row comes back at
      // all.
      int count = -1;
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURLsByUrl() - start"); }
      final String query = "select count(URL.URL) from URL where URL.URL like ?";
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, 1, urlSubStr+"%");
      while (rs.next()){
         count = rs.getInt(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURLsByUrl() - end."); }
      return count;
   }
   
   
   /**
    * Same -1 start as getNumberOfURLsByUrl; onlyFaulty adds the URL_ERROR>0 condition used by the
    * other faulty-URL methods.
    */
   public static int getNumberOfURLsByUrnId(final Connection dbConnection, final long urnId, final boolean onlyFaulty) throws SQLException{
      int count = -1;
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURLsByUrnId() - start"); }
      String query = "select count(URL.URL) from URL where URL.URN_ID="+urnId;
      if (onlyFaulty){
         query += " and URL.URL_ERROR>0";
      }
      final ResultSet rs = DatabaseUtils.executeQuery(dbConnection, query, 1);
      while (rs.next()){
         count = rs.getInt(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNumberOfURLsByUrnId() - end."); }
      return count;
   }
   
   
   /**
    * Returns -1 when the URL is unknown; a stored NULL URN_ID would read as 0 through getLong.
    */
   public static long getURNidForURL(final Connection dbConnection, final String url) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNidForURL() - start"); }
      long id=-1;
      final String query = "select URL.URN_ID from URL where URL.URL=?";
      final ResultSet rs = DatabaseUtils.executePreparedQuery(dbConnection, query, 1, url);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNidForURL: Got the results. Reading the result set."); }
      while (rs.next()){
         id = rs.getLong(1);
      }
      rs.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getURNidForURL - end"); }
      return id;
   }


   /**
    * Runs its own Statement instead of going through executeQuery, so there is no row cap. Closing
    * the statement after the rows are mapped also closes its result set under JDBC rules. The
    * select list order is a contract with resultSetToNSPERMISSION, which reads columns by position
    * from 1 to 16.
    */
   public static List<JoinNSPERMISSION> getNsPermissionsByPersId(Connection dbConnection, int persId) throws SQLException{
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNsPermissionsByPersId() - start"); }
      
      // Positions read later: NS_ID 1, NAME 2, PERMISSION_ID 3, the ten flags at 4 to 13 with
      // DELETE_PERSON before MODIFY_PERSON, COMMENT 14, CREATED 15 and LAST_MODIFIED 16.
      String query = "select NAMESPACE.NS_ID, NAMESPACE.NAME, PERMISSION.PERMISSION_ID, PERMISSION.CREATE_URN, "+
         "PERMISSION.MODIFY_URN, PERMISSION.CREATE_URL, PERMISSION.DELETE_URL, PERMISSION.MODIFY_URL, "+
         "PERMISSION.CREATE_PERSON, PERMISSION.DELETE_PERSON, PERMISSION.MODIFY_PERSON, "+
         "PERMISSION.CREATE_INSTITUTION, PERMISSION.MODIFY_INSTITUTION, PERMISSION.COMMENT, "+
         "PERMISSION.CREATED, PERMISSION.LAST_MODIFIED ";
      query += "from (NS2PERMISSION INNER JOIN NAMESPACE ON NS2PERMISSION.NS_ID=NAMESPACE.NS_ID INNER JOIN "+
         "PERMISSION ON NS2PERMISSION.PERMISSION_ID=PERMISSION.PERMISSION_ID) ";
      query += " WHERE NS2PERMISSION.PERSON_ID="+persId;
      final Statement statement = dbConnection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNsPermissionsByPersId(): Executing the SQL query:\n"+query); }
      final ResultSet rs = statement.executeQuery(query);
      final ArrayList<JoinNSPERMISSION> list = DatabaseUtils.resultSetToNSPERMISSIONarray(rs);
      // The result set is not closed on its own; closing the statement here releases both.
      statement.close();
      if (LOGGER.isDebugEnabled()){ LOGGER.debug("getNsPermissionsByPersId() - end"); }
      return list;
   }
   
   
   /**
    * Reads by column position, not by name, so it only works with a select list in the exact order
    * that getNsPermissionsByPersId builds.
    */
   public static JoinNSPERMISSION resultSetToNSPERMISSION(final ResultSet rs) throws SQLException{
      if (rs==null){
         throw new SQLException("resultSetToNSPERMISSION: Result Set can not be null!");
      }
      final JoinNSPERMISSION nsp = new JoinNSPERMISSION();
      nsp.setNs_id(rs.getInt(1));
      nsp.setNs_name(rs.getString(2));
      nsp.setPermission_id(rs.getInt(3));
      nsp.setPermission_create_urn(rs.getBoolean(4));
      nsp.setPermission_modify_urn(rs.getBoolean(5));
      nsp.setPermission_create_url(rs.getBoolean(6));
      nsp.setPermission_delete_url(rs.getBoolean(7));
      nsp.setPermission_modify_url(rs.getBoolean(8));
      nsp.setPermission_create_person(rs.getBoolean(9));
      // Position 10 is DELETE_PERSON and 11 is MODIFY_PERSON, following the select list; if the
      // two columns were swapped there but not here, the two flags would be exchanged.
      nsp.setPermission_delete_person(rs.getBoolean(10));
      nsp.setPermission_modify_person(rs.getBoolean(11));
      nsp.setPermission_create_institution(rs.getBoolean(12));
      nsp.setPermission_modify_institution(rs.getBoolean(13));
      nsp.setPermission_comment(rs.getString(14));
      nsp.setPermission_created(rs.getTimestamp(15));
      nsp.setPermission_last_modified(rs.getTimestamp(16));
      return nsp;
   }
   
   
   /**
    * Unlike resultSetToURLarray, this neither checks rs for null nor closes it; a null rs throws
    * NullPointerException at next(). The caller must close rs or its statement, as
    * getNsPermissionsByPersId does.
    */
   public static ArrayList<JoinNSPERMISSION> resultSetToNSPERMISSIONarray(final ResultSet rs) throws SQLException{
      final ArrayList<JoinNSPERMISSION> list = new ArrayList<JoinNSPERMISSION>();
      while (rs.next()){
         list.add(DatabaseUtils.resultSetToNSPERMISSION(rs));
      }
      return list;
   }
   
   
}
