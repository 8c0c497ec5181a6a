/*
 * Implements EpicurDAO over plain JDBC. Each lookup, count, insert, update or delete method
 * borrows a new Connection from the injected DataSource. Reads pass it to a static DatabaseUtils
 * helper and writes to an AdminUtils helper, and the connection is always handed back to
 * closeConnection in a finally block. The only state the methods share is the dataSource field,
 * which setDataSource must fill before any other call. Every SQLException from a helper is logged
 * at error level and rethrown as a DataAccessException carrying the SQL message and SQL state. A
 * debug line is written only after a call succeeds.
 */
package org.miriRel.database.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.miriRel.database.DataAccessException;
import org.miriRel.database.EpicurDAO;
import org.miriRel.database.model.JoinNSPERMISSION;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/**
 * Nothing is kept between calls: no connection, statement or result. Two calls, even two writes
 * made one after another, therefore never run on the same connection or inside one transaction
 * under this class's control.
 */
public class EpicurDaoImpl implements EpicurDAO {

	/**
	 * Static because the static closeConnection logs through it as well as every instance method,
	 * so making it an instance field would break closeConnection.
	 */
	private static final Log LOGGER = LogFactory.getLog(EpicurDaoImpl.class);
	/**
	 * Passed straight to Connection.setReadOnly, so true asks the driver for a read-only
	 * connection. Every lookup and count method below opens its connection with this value.
	 */
	private static final boolean READ_ONLY = true;
	/**
	 * The value false is the readOnly argument itself, not a separate write switch:
	 * setReadOnly(false) lets the connection change data. Only the URL and URN insert, update and
	 * delete methods use it.
	 */
	private static final boolean WRITE_ACCESS = false;
	
	/**
	 * The one piece of state all instance methods depend on. It stays null until setDataSource
	 * runs, and it is protected, so a subclass can read or replace it without the setter.
	 */
	protected DataSource dataSource;

	/**
	 * Returns the field exactly as stored, which is null before setDataSource has been called.
	 */
	public DataSource getDataSource() {
		return dataSource;
	}
	
	/**
	 * This method must be used to set the dataSource to this EpicurDao implementation.
	 * 
	 * @param ds the javax.sql.DataSource to set
	 */
	public void setDataSource(DataSource ds) {
		// No check is made here, so a null ds is accepted and only rejected later, when
		// getConnection runs.
		dataSource = ds;
	}
	
	/**
	 * Provides opened java.sql.Connection to the database. The java.sql.Connection can be used to perform 
	 * read only or write access.
	 * <br/><br/>
	 * The connection <b>must</b> be closed with {@link org.miriRel.database.impl.EpicurDaoImpl#closeConnection(Connection)}!
	 * @param readOnly A boolean signalising read only or write access
	 * @return An opened java.sql.Connection
	 */
	public Connection getConnection(boolean readOnly) throws DataAccessException {
		// Checked before anything else so that an unset DataSource produces a DataAccessException
		// with a readable message rather than a NullPointerException from the call below.
		if (dataSource == null) //without the dataSource the bean is not correctly initialized
			throw new DataAccessException("ERROR: exception in getConnection(). " +
					"DataSource is not correctly initialized!");
		
		Connection conn = null;
		try {
			conn = dataSource.getConnection();
			// Applied on every borrow, so each connection gets the mode this call asked for
			// whatever mode it had before. JDBC treats setReadOnly as a hint that lets the driver
			// optimise.
			conn.setReadOnly(readOnly); //readOnly = true -> only read access
		}
		catch (SQLException e) {
			// Only the message text and SQL state are passed on, joined by a newline, not the
			// SQLException object. For example, message "timeout" with state "08001" gives "ERROR:
			// exception in getConnection() timeout\nSQL State is: 08001", with no colon after the
			// method name, unlike the messages built further down.
			throw new DataAccessException("ERROR: exception in getConnection() " + e.getMessage() + 
					"\nSQL State is: " + e.getSQLState());
		}
		// From here the caller owns the open connection and must release it through
		// closeConnection, as every method in this class does in its finally block.
		return conn;
	}// getConnection

	/**
	 * Closes the java.sql.Connection in parameter. This method <b>must</b> be used 
	 * to close the connection which has been opened with 
	 * {@link org.miriRel.database.impl.EpicurDaoImpl#getConnection(boolean)}!
	 * @param conn java.sql.Connection to be closed.
	 * @throws DataAccessException if closing the connection fails
	 */
	public static void closeConnection(Connection conn) throws DataAccessException {
		// A null argument is expected when a caller's getConnection call threw before assigning
		// its local variable. That case is only logged as a warning and returns normally, so the
		// finally blocks below never fail on it.
		if (conn != null) {
			try {
				// Checking isClosed first turns a second close of the same connection into a
				// logged no-op instead of another driver call.
				if (!conn.isClosed()) {
					conn.close();
					LOGGER.debug("Database connection successfully closed.");
				}
				else
					LOGGER.warn("Can not close Connection. It is already closed. Skipping ...");
			}
			catch (SQLException e) {
				// Built the same way as in getConnection: message, newline, SQL state. Because
				// every method calls this from a finally block, Java's rule applies: an exception
				// thrown here replaces whatever exception the try block was already propagating.
				String message = "ERROR: exception in closeConnection() " + e.getMessage() + 
								"\nSQL State is: " + e.getSQLState();				
				LOGGER.error(message);
				throw new DataAccessException(message);
			}
		}
		else
			LOGGER.warn("Can not close Connection. It is already NULL. Skipping ...");
	}// closeConnection
	
	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getInstitutionById(int)
	 */
	@Override
	public TableINSTITUTION getInstitutionById(int instId) throws DataAccessException {
		// Follows the same steps as every method below: open a read-only connection, delegate to
		// one helper, close in finally, log at debug on success. Every failing path throws, so
		// inst is null on return only when the helper itself returned null.
		TableINSTITUTION inst = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The third argument is fixed at true here; this method gives callers no way to pass
			// false to getInstitution.
			inst = DatabaseUtils.getInstitution(conn, instId, true);
		}
		catch (SQLException e) {
			// Every method below builds its message this way with its own name. For example,
			// message "no such table" and state "42S02" here give "ERROR: exception in
			// getInstitutionById(): no such table\nSQL State is: 42S02".
			String message = "ERROR: exception in getInstitutionById(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			// Runs after both success and failure. If getConnection threw, conn is still null at
			// this point and closeConnection only logs a warning.
			closeConnection(conn);
			conn = null;
		}
		// Reached only when no exception left the try block, so the debug line marks success; a
		// failed call leaves only the error log entry.
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getInstitutionById() ended successfully.");

		return inst;
	}// getInstitutionById

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getMimetypeById(int)
	 */
	@Override
	public TableMIMETYPES getMimetypeById(int mimetypeId) throws DataAccessException {
		// Unlike the other lookups, the result object is built here rather than by a helper. On
		// success a non-null object is always returned, even if getMimeType yields null for the
		// name.
		TableMIMETYPES mime = new TableMIMETYPES();
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The id is copied from the argument, not read from the database, so the returned
			// object carries the requested id. For example, mimetypeId 7 gives mimetype_id 7
			// whatever name getMimeType returns for it.
			mime.setMimetype_id(mimetypeId);
			mime.setMimetype(DatabaseUtils.getMimeType(conn, mimetypeId));
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getMimetypeById(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			// When this throws, the partly filled mime object built above is discarded and the
			// caller gets only the exception.
			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getMimetypeById() ended successfully.");

		return mime;
	}// getMimetypeById

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getMimetypes()
	 */
	@Override
	public List<TableMIMETYPES> getMimetypes() throws DataAccessException {
		// There is no filter argument: the whole result comes from getMimeTypeList, and null is
		// returned only if that helper returns null.
		List<TableMIMETYPES> mimetypes = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			mimetypes = DatabaseUtils.getMimeTypeList(conn);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getMimetypes(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getMimetypes() ended successfully.");

		return mimetypes;
	}// getMimetypes

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNs2PermissionsByPersId(int)
	 */
	@Override
	public List<TableNS2PERMISSION> getNs2PermissionsByPersId(int personId) throws DataAccessException {
		// Returns TableNS2PERMISSION rows for one person. getNsPermissionsByPersId further down
		// returns JoinNSPERMISSION objects from a different helper, and neither list is derived
		// from the other here.
		List<TableNS2PERMISSION> n2p = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			n2p = DatabaseUtils.getNs2PermissionsByPersId(conn, personId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNs2PermissionsByPersId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNs2PermissionsByPersId() ended successfully.");

		return n2p;
	}// getNs2PermissionsByPersId

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNamespaceById(int)
	 */
	@Override
	public TableNAMESPACE getNamespaceById(int nsId) throws DataAccessException {
		TableNAMESPACE ns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// getNamespace is overloaded: the int nsId here selects the id version, while
			// getNamespaceByName passes a String and reaches the name version.
			ns = DatabaseUtils.getNamespace(conn, nsId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNamespaceById(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNamespaceById() ended successfully.");

		return ns;
	}// getNamespaceById

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNamespaceByName(java.lang.String)
	 */
	@Override
	public TableNAMESPACE getNamespaceByName(String name) throws DataAccessException {
		TableNAMESPACE ns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The name is passed through unchanged. Any handling of null or letter case is left to
			// the String overload of getNamespace.
			ns = DatabaseUtils.getNamespace(conn, name);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNamespaceByName(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNamespaceByName() ended successfully.");

		return ns;
	}// getNamespaceByName
		
	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNamespaceIdsForInstitution(int)
	 */
	@Override
	public List<Integer> getNamespaceIdsForInstitution(int instId) throws DataAccessException {
		List<Integer> list = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Returns only namespace ids, not TableNAMESPACE objects. A caller that wants the full
			// rows must call getNamespaceById once per id, opening one connection per call.
			list = DatabaseUtils.getNamespaceIdsForInstitution(conn, instId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNamespaceIdsForInstitution(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNamespaceIdsForInstitution() ended successfully.");

		return list;
	}// getNamespaceIdsForInstitution
	
	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getPermissionById(int)
	 */
	@Override
	public TablePERMISSION getPermissionById(int permissionId) throws DataAccessException {
		TablePERMISSION permission = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The helper's result is returned unchanged. Unlike getMimetypeById, no object is
			// built here, so a missing row shows up however getPermissionById reports it.
			permission = DatabaseUtils.getPermissionById(conn, permissionId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getPermissionById(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getPermissionById() ended successfully.");

		return permission;		
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getPersonByLogin(java.lang.String)
	 */
	@Override
	public TablePERSON getPersonByLogin(String login) throws DataAccessException {
		TablePERSON person = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The login string goes to the helper unchanged. Whether the match is exact or ignores
			// case is decided in getPersonByLogin, not here.
			person = DatabaseUtils.getPersonByLogin(conn, login);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getPersonByLogin(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getPersonByLogin() ended successfully.");

		return person;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getPersonById(int)
	 */
	@Override
	public TablePERSON getPersonById(int persId) throws DataAccessException {
		TablePERSON person = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Same as getPersonByLogin except that the key is the numeric id, resolved by
			// getPersonById.
			person = DatabaseUtils.getPersonById(conn, persId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getPersonById(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getPersonById() ended successfully.");

		return person;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrlsByUrnId(long)
	 */
	@Override
	public List<TableURL> getUrlsByUrnId(long urnId) throws DataAccessException {
		List<TableURL> urls = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The flag is false here and true in getUrlsFaultyByUrnId. Those two methods differ
			// only in this argument, so a change to one call should be checked against the other.
			urls = DatabaseUtils.getURLsByURNid(conn, urnId, false);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrlsByUrnId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getUrlsByUrnId() ended successfully.");

		return urls;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrlsFaultyByPersId(int)
	 */
	@Override
	public List<TableURL> getUrlsFaultyByPersId(int persId) throws DataAccessException {
		List<TableURL> urls = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The flag true matches getUrlsFaultyByInstId and getUrlsFaultyByUrnId; every "Faulty"
			// method in this class passes true to its helper.
			urls = DatabaseUtils.getURLsByPersId(conn, persId, true);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrlsFaultyByPersId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getUrlsFaultyByPersId() ended successfully.");

		return urls;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrlsFaultyByInstId(int)
	 */
	@Override
	public List<TableURL> getUrlsFaultyByInstId(int instId) throws DataAccessException {
		List<TableURL> urls = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The institution version of the faulty-URL list. getNumberOfUrlsFaultyByInstId counts
			// with the same true flag through getNumberOfURLsByInstId.
			urls = DatabaseUtils.getURLsByInstId(conn, instId, true);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrlsFaultyByInstId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getUrlsFaultyByInstId() ended successfully.");

		return urls;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNsPermissionsByPersId(int)
	 */
	@Override
	public List<JoinNSPERMISSION> getNsPermissionsByPersId(int persId) throws DataAccessException {
		List<JoinNSPERMISSION> nsPermissions = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Compare getNs2PermissionsByPersId above: same argument, but a separate helper and a
			// different element type, JoinNSPERMISSION.
			nsPermissions = DatabaseUtils.getNsPermissionsByPersId(conn, persId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNsPermissionsByPersId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNsPermissionsByPersId() ended successfully.");

		return nsPermissions;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrlsFaultyByUrnId(long)
	 */
	@Override
	public List<TableURL> getUrlsFaultyByUrnId(long urnId) throws DataAccessException {
		List<TableURL> urls = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The same helper as getUrlsByUrnId, with the flag set to true instead of false.
			urls = DatabaseUtils.getURLsByURNid(conn, urnId, true);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrlsFaultyByUrnId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getUrlsFaultyByUrnId() ended successfully.");

		return urls;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrlsByUrnId(long)
	 */
	@Override
	public int getNumberOfUrlsByUrnId(long urnId) throws DataAccessException {
		// The initial -1 is never returned by this method itself, because every path that skips
		// the assignment throws. The caller receives exactly what getNumberOfURLsByUrnId returned,
		// which is also how every count method below behaves.
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			count = DatabaseUtils.getNumberOfURLsByUrnId(conn, urnId, false);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrlsByUrnId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrlsByUrnId() ended successfully.");

		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrlsByUrl(java.lang.String)
	 */
	@Override
	public int getNumberOfUrlsByUrl(String urlSubStr)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The count comes from getNumberOfURLsByUrl, while getUrlsByUrl lists rows through
			// getURLsStartingWith. Because the two helpers are separate, changing the matching
			// rule in one does not change the other.
			count = DatabaseUtils.getNumberOfURLsByUrl(conn, urlSubStr);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrlsByUrl(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrlsByUrl() ended successfully.");

		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrlsFaultyByUrnId(long)
	 */
	@Override
	public int getNumberOfUrlsFaultyByUrnId(long urnId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Same helper as getNumberOfUrlsByUrnId with the flag true, matching the pairing
			// between getUrlsByUrnId and getUrlsFaultyByUrnId.
			count = DatabaseUtils.getNumberOfURLsByUrnId(conn, urnId, true);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrlsFaultyByUrnId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrlsFaultyByUrnId() ended successfully.");

		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrlsByUrl(java.lang.String)
	 */
	@Override
	public List<TableURL> getUrlsByUrl(String urlSubStr) throws DataAccessException {
		List<TableURL> urls = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Returns a list for a partial string through getURLsStartingWith. getUrlByUrl below
			// returns one TableURL through getURL.
			urls = DatabaseUtils.getURLsStartingWith(conn, urlSubStr);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrlsByUrl(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getUrlsByUrl() ended successfully.");

		return urls;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrlByUrl(java.lang.String)
	 */
	@Override
	public TableURL getUrlByUrl(String urlStr) throws DataAccessException {
		TableURL url = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Returns a single object rather than a list, so a caller that needs every match must
			// use getUrlsByUrl instead.
			url = DatabaseUtils.getURL(conn, urlStr);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrlByUrl(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.getUrlByUrl() ended successfully.");

		return url;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#updateUrl(org.miriRel.database.model.TableURL)
	 */
	@Override
	public void updateUrl(TableURL url) throws DataAccessException {
		// Opened with WRITE_ACCESS so the update is allowed. The class never calls commit or
		// setAutoCommit, so whether the change persists depends on the connection's commit mode or
		// on AdminUtils.
		Connection conn = null;
		try {
			conn = getConnection(WRITE_ACCESS);
			AdminUtils.updateURL(url, conn);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in updateUrl(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.updateUrl() ended successfully.");
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#updateUrl(org.miriRel.database.model.TableURL, java.lang.String)
	 */
	@Override
	public void updateUrl(TableURL url, String urlStr) throws DataAccessException {
		Connection conn = null;
		try {
			conn = getConnection(WRITE_ACCESS);
			// This overload also passes urlStr to updateURL. What updateURL does with the extra
			// string is decided there; this method only forwards it with the object.
			AdminUtils.updateURL(url, urlStr, conn);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in updateUrl(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.updateUrl() ended successfully.");		
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#insertUrl(org.miriRel.database.model.TableURL)
	 */
	@Override
	public void insertUrl(TableURL url) throws DataAccessException {
		Connection conn = null;
		try {
			conn = getConnection(WRITE_ACCESS);
			// Unlike insertUrn, nothing is returned, so a caller that needs generated values has
			// to read the URL back, for example with getUrlByUrl.
			AdminUtils.writeURLIntoDB(url, conn);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in insertUrl(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("EpicurDaoImpl.insertUrl() ended successfully.");				
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#deleteUrl(java.lang.String)
	 */
	@Override
	public void deleteUrl(String urlStr) throws DataAccessException {
		Connection conn = null;
		try {
			conn = getConnection(WRITE_ACCESS);
			// The row is identified only by the URL string, not by a TableURL object. A string
			// that matches nothing is handled inside deleteURL, and no exception arises here
			// unless that helper throws.
			AdminUtils.deleteURL(urlStr, conn);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in deleteUrl(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.deleteUrl() ended successfully.");				
		}
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnById(long)
	 */
	@Override
	public TableURN getUrnById(long urnId) throws DataAccessException {
		TableURN urn = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// getURNInfo is overloaded. The long id selects the id version; getUrnByUrn passes a
			// String plus a flag.
			urn = DatabaseUtils.getURNInfo(conn, urnId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnById(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnById() ended successfully.");				
		}
		return urn;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnAsStringById(long)
	 */
	@Override
	public String getUrnAsStringById(long urnId) throws DataAccessException {
		String urn = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Returns only the URN text. Use getUrnById when the full TableURN is needed; each
			// call opens its own connection.
			urn = DatabaseUtils.getURNasString(conn, urnId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnAsStringById(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnAsStringById() ended successfully.");				
		}
		return urn;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnsByNsId(int)
	 */
	@Override
	public List<TableURN> getUrnsByNsId(int nsId) throws DataAccessException {
		// Returns null only if getURNsForNamespace returns null; any SQL failure throws instead.
		List<TableURN> urns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The last argument is URN_ALL here, URN_RESERVED in getUrnsReservedByNsId and
			// URN_ACTIVE in getUrnsRegisteredByNsId. The string-based and count methods use the
			// same three values in the same pairing, so any new code must follow that pairing.
			urns = DatabaseUtils.getURNsForNamespace(conn, nsId, DatabaseUtils.URN_ALL);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnsByNsId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnsByNsId() ended successfully.");				
		}
		return urns;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnsReservedByNsId(int)
	 */
	@Override
	public List<TableURN> getUrnsReservedByNsId(int nsId) throws DataAccessException {
		List<TableURN> urns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The code is URN_RESERVED, the same value that getUrnsReservedByUrn and
			// getNumberOfUrnsReservedByNsId use.
			urns = DatabaseUtils.getURNsForNamespace(conn, nsId, DatabaseUtils.URN_RESERVED);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnsReservedByNsId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnsReservedByNsId() ended successfully.");				
		}
		return urns;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnsRegisteredByNsId(int)
	 */
	@Override
	public List<TableURN> getUrnsRegisteredByNsId(int nsId)
			throws DataAccessException {
		List<TableURN> urns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The code is URN_ACTIVE, the same value that getUrnsRegisteredByUrn and
			// getNumberOfUrnsRegisteredByNsId use.
			urns = DatabaseUtils.getURNsForNamespace(conn, nsId, DatabaseUtils.URN_ACTIVE);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnsRegisteredByNsId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnsRegisteredByNsId() ended successfully.");				
		}
		return urns;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnsByUrn(java.lang.String)
	 */
	@Override
	public List<TableURN> getUrnsByUrn(String urnSubstr)
			throws DataAccessException {
		// The substring is forwarded without checks, so null or empty input is handled entirely by
		// getURNsStartingWith.
		List<TableURN> urns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The code is URN_ALL, as in getUrnsByNsId and getNumberOfUrnsByUrn.
			urns = DatabaseUtils.getURNsStartingWith(conn, urnSubstr, DatabaseUtils.URN_ALL);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnsByUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnsByUrn() ended successfully.");				
		}
		return urns;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnsReservedByUrn(java.lang.String)
	 */
	@Override
	public List<TableURN> getUrnsReservedByUrn(String urnSubstr)
			throws DataAccessException {
		List<TableURN> urns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The code is URN_RESERVED, as in the other "Reserved" methods.
			urns = DatabaseUtils.getURNsStartingWith(conn, urnSubstr, DatabaseUtils.URN_RESERVED);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnsReservedByUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnsReservedByUrn() ended successfully.");				
		}
		return urns;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnsRegisteredByUrn(java.lang.String)
	 */
	@Override
	public List<TableURN> getUrnsRegisteredByUrn(String urnSubStr)
			throws DataAccessException {
		List<TableURN> urns = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The code is URN_ACTIVE, as in the other "Registered" methods.
			urns = DatabaseUtils.getURNsStartingWith(conn, urnSubStr, DatabaseUtils.URN_ACTIVE);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnsRegisteredByUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnsRegisteredByUrn() ended successfully.");				
		}
		return urns;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getUrnByUrn(java.lang.String)
	 */
	@Override
	public TableURN getUrnByUrn(String urnStr) throws DataAccessException {
		TableURN urn = null;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The flag false is fixed here. The boolean overload of getURNInfo is reached only
			// through this method, and callers cannot set the flag.
			urn = DatabaseUtils.getURNInfo(conn, urnStr, false);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getUrnByUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getUrnByUrn() ended successfully.");				
		}
		return urn;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsByUrn(java.lang.String)
	 */
	@Override
	public int getNumberOfUrnsByUrn(String urnSubStr) throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Because urnSubStr is a String, the String overload of getNumberOfURNs is selected.
			// The code is URN_ALL, as in getUrnsByUrn.
			count = DatabaseUtils.getNumberOfURNs(conn, urnSubStr, DatabaseUtils.URN_ALL);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsByUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsByUrn() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsRegisteredByUrn(java.lang.String)
	 */
	@Override
	public int getNumberOfUrnsRegisteredByUrn(String urnSubStr)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// This is the String overload with code URN_ACTIVE.
			count = DatabaseUtils.getNumberOfURNs(conn, urnSubStr, DatabaseUtils.URN_ACTIVE);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsRegisteredByUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsRegisteredByUrn() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsReservedByUrn(java.lang.String)
	 */
	@Override
	public int getNumberOfUrnsReservedByUrn(String urnSubStr)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// This is the String overload with code URN_RESERVED.
			count = DatabaseUtils.getNumberOfURNs(conn, urnSubStr, DatabaseUtils.URN_RESERVED);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsReservedByUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsReservedByUrn() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsReservedByNsId(int)
	 */
	@Override
	public int getNumberOfUrnsReservedByNsId(int nsId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The int nsId selects the int overload of getNumberOfURNs, and the code URN_RESERVED
			// pairs this count with the list from getUrnsReservedByNsId.
			count = DatabaseUtils.getNumberOfURNs(conn, nsId, DatabaseUtils.URN_RESERVED);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsReservedByNsId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsReservedByNsId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsRegisteredByInstId(int)
	 */
	@Override
	public int getNumberOfUrnsRegisteredByInstId(int instId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The code is URN_ACTIVE here and URN_RESERVED in getNumberOfUrnsReservedByInstId.
			// getNumberOfUrnsByInstId uses the two-argument overload with no code at all.
			count = DatabaseUtils.getNumberOfURNsByInstId(conn, instId, DatabaseUtils.URN_ACTIVE);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsRegisteredByInstId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsRegisteredByInstId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfNamespacesByInstId(int)
	 */
	@Override
	public int getNumberOfNamespacesByInstId(int instId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Counts namespaces for an institution. getNamespaceIdsForInstitution returns the
			// matching ids through a separate helper, so the count and list sizes are not tied
			// together by this class.
			count = DatabaseUtils.getNumberOfNamespacesByInstId(conn, instId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfNamespacesByInstId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfNamespacesByInstId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsReservedByInstId(int)
	 */
	@Override
	public int getNumberOfUrnsReservedByInstId(int instId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// This is the three-argument overload with code URN_RESERVED.
			count = DatabaseUtils.getNumberOfURNsByInstId(conn, instId, DatabaseUtils.URN_RESERVED);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsReservedByInstId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsReservedByInstId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsByInstId(int)
	 */
	@Override
	public int getNumberOfUrnsByInstId(int instId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Which URNs this count includes is decided entirely by the two-argument overload of
			// getNumberOfURNsByInstId.
			count = DatabaseUtils.getNumberOfURNsByInstId(conn, instId);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsByInstId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsByInstId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrlsByInstId(int)
	 */
	@Override
	public int getNumberOfUrlsByInstId(int instId) throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// The flag is false here and true in getNumberOfUrlsFaultyByInstId, the same pairing
			// as the URN-based URL counts.
			count = DatabaseUtils.getNumberOfURLsByInstId(conn, instId, false);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrlsByInstId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrlsByInstId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrlsFaultyByInstId(int)
	 */
	@Override
	public int getNumberOfUrlsFaultyByInstId(int instId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// Counts with true; the matching list method is getUrlsFaultyByInstId, which calls
			// getURLsByInstId with the same flag.
			count = DatabaseUtils.getNumberOfURLsByInstId(conn, instId, true);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrlsFaultyByInstId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrlsFaultyByInstId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#getNumberOfUrnsRegisteredByNsId(int)
	 */
	@Override
	public int getNumberOfUrnsRegisteredByNsId(int nsId)
			throws DataAccessException {
		int count = -1;
		Connection conn = null;
		try {
			conn = getConnection(READ_ONLY);
			// This is the int overload of getNumberOfURNs, selected by the int nsId, with code
			// URN_ACTIVE.
			count = DatabaseUtils.getNumberOfURNs(conn, nsId, DatabaseUtils.URN_ACTIVE);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in getNumberOfUrnsRegisteredByNsId(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.getNumberOfUrnsRegisteredByNsId() ended successfully.");				
		}
		return count;
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#updateUrn(org.miriRel.database.model.TableURN)
	 */
	@Override
	public void updateUrn(TableURN urn) throws DataAccessException {
		Connection conn = null;
		try {
			conn = getConnection(WRITE_ACCESS);
			// The whole TableURN is handed to updateURN, so fields the caller did not set may also
			// be written. As with the other writes, commit behaviour is not controlled in this
			// class.
			AdminUtils.updateURN(urn, conn);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in updateUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.updateUrn() ended successfully.");				
		}		
	}

	/* (non-Javadoc)
	 * @see org.miriRel.database.EpicurDAO#insertUrn(org.miriRel.database.model.TableURN)
	 */
	@Override
	public long insertUrn(TableURN urn) throws DataAccessException {
		// The start value -1 never reaches the caller, because a failure anywhere throws first.
		// The caller gets exactly what writeURNIntoDB returned for the new row.
		long urnid = -1;
		Connection conn = null;
		try {
			conn = getConnection(WRITE_ACCESS);
			// Opened with WRITE_ACCESS. The returned id is the value a caller would pass to
			// getUrnById or getUrlsByUrnId to read the new URN back.
			urnid = AdminUtils.writeURNIntoDB(urn, conn);
		}
		catch (SQLException e) {
			String message = "ERROR: exception in insertUrn(): " + e.getMessage() + 
			"\nSQL State is: " + e.getSQLState();

			LOGGER.error(message);

			throw new DataAccessException(message);
		}
		finally {
			closeConnection(conn);
			conn = null;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("EpicurDaoImpl.insertUrn() ended successfully.");				
		}
		// Returned only after the finally block has closed the connection, so the caller never
		// holds a connection tied to the new row.
		return urnid;
	}

}
