package org.miriRel.database.example;

import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;
import org.miriRel.database.impl.DatabaseUtils;
import org.miriRel.database.impl.EpicurDaoImpl;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/**
 * Example: hands EpicurDaoImpl a MariaDB DataSource for the local database, inserts a URN with two
 * URLs through the DAO and prints what the DAO reads back. The database is set by the environment
 * variables URNDB_URL, URNDB_USER and URNDB_PASSWORD, with localhost defaults; the tests use the
 * same settings.
 */
public class UrnExample {

	public static final String URL = setting("URNDB_URL", "jdbc:mariadb://localhost:3306/urndb");
	public static final String USER = setting("URNDB_USER", "urnuser");
	public static final String PASSWORD = setting("URNDB_PASSWORD", "urnpass");

	private static String setting(String name, String defaultValue) {
		String value = System.getenv(name);
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	public static DataSource dataSource() throws Exception {
		MariaDbDataSource ds = new MariaDbDataSource(URL);
		ds.setUser(USER);
		ds.setPassword(PASSWORD);
		return ds;
	}

	public static void main(String[] args) throws Exception {
		EpicurDaoImpl dao = new EpicurDaoImpl();
		dao.setDataSource(dataSource());

		TableURN urn = new TableURN();
		urn.setUrn("urn:nbn:de:example-" + System.currentTimeMillis());
		urn.setNs_id(1);
		urn.setActive(DatabaseUtils.URN_ACTIVE);
		long urnId = dao.insertUrn(urn);

		for (String page : new String[] { "index.html", "document.pdf" }) {
			TableURL url = new TableURL();
			url.setUrl("http://localhost/objects/" + urnId + "/" + page);
			url.setUrn_id(urnId);
			url.setIs_primary(page.equals("index.html"));
			url.setStatus((byte) 3);
			dao.insertUrl(url);
		}

		System.out.println(dao.getUrnById(urnId));
		for (TableURL url : dao.getUrlsByUrnId(urnId)) {
			System.out.println("URL: " + url.getUrl());
		}
		System.out.println("Number of URLs: " + dao.getNumberOfUrlsByUrnId(urnId));
	}

}
