package org.miriRel.database;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import org.miriRel.database.example.UrnExample;
import org.miriRel.database.impl.AdminUtils;
import org.miriRel.database.impl.DatabaseUtils;
import org.miriRel.database.impl.EpicurDaoImpl;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/**
 * Test helper: connections to the MariaDB database of the example's settings, and a fresh schema.
 */
public final class TestDatabase {

	private static final String[] TABLES = { "INSTITUTION", "MIMETYPES", "NAMESPACE", "NS2INSTITUTION",
			"NS2PERMISSION", "PERMISSION", "PERSON", "URN", "URL" };

	private TestDatabase() {
	}

	public static Connection connect() throws Exception {
		return DatabaseUtils.connectToDatabase(UrnExample.URL, "org.mariadb.jdbc.Driver", UrnExample.USER,
				UrnExample.PASSWORD, false);
	}

	public static EpicurDaoImpl dao() throws Exception {
		EpicurDaoImpl dao = new EpicurDaoImpl();
		dao.setDataSource(UrnExample.dataSource());
		return dao;
	}

	/** Drops the tables and loads the shipped schema.sql. */
	public static void freshSchema() throws Exception {
		String schema;
		try (InputStream in = TestDatabase.class.getResourceAsStream("/schema.sql")) {
			schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		try (Connection conn = connect(); Statement st = conn.createStatement()) {
			for (String table : TABLES) {
				st.execute("DROP TABLE IF EXISTS " + table);
			}
			for (String sql : schema.replaceAll("(?m)^--.*$", "").split(";")) {
				if (!sql.isBlank()) {
					st.execute(sql);
				}
			}
		}
	}

	/** Runs plain SQL, for the PERMISSION rows that no writer covers. */
	public static void execute(String sql) throws Exception {
		try (Connection conn = connect(); Statement st = conn.createStatement()) {
			st.execute(sql);
		}
	}

	/** Writes a URN with AdminUtils and returns its generated id. */
	public static long urn(Connection conn, String urn, int nsId, int active) throws Exception {
		TableURN u = new TableURN();
		u.setUrn(urn);
		u.setNs_id(nsId);
		u.setActive(active);
		return AdminUtils.writeURNIntoDB(u, conn);
	}

	/** Writes a URL with AdminUtils: status 3 (active), the given flags, origin and error. */
	public static void url(Connection conn, String url, long urnId, int instId, boolean primary, boolean n2c,
			int origin, int error) throws Exception {
		TableURL u = new TableURL();
		u.setUrl(url);
		u.setUrn_id(urnId);
		u.setInstitution_id(instId);
		u.setIs_primary(primary);
		u.setN2c(n2c);
		u.setOrigin((byte) origin);
		u.setStatus((byte) 3);
		u.setUrl_error(error);
		AdminUtils.writeURLIntoDB(u, conn);
	}
}
