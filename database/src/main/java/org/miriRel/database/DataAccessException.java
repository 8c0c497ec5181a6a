package org.miriRel.database;

/**
 * Checked exception thrown by every EpicurDAO method when the database can not be reached or a
 * statement fails. The message carries the failing method, the driver message and the SQL state.
 */
public class DataAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataAccessException(String message) {
		super(message);
	}

}
