/*
 * Builds one URN with five URLs that differ in primary flag, n2c flag, origin, error and status.
 * It then checks how the DatabaseUtils resolution helpers order and filter them for that URN id.
 * All tests share one connection opened after a schema reload. The last test wraps that connection
 * in a proxy to count the statements the helpers open and to check that each one is closed.
 */
package org.miriRel.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.miriRel.database.TestDatabase;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableURL;

/** Job 7: the resolution helpers of DatabaseUtils for one URN id. */
public class ResolutionTest {

	private static Connection conn;
	private static long urnId;

	@BeforeClass
	public static void data() throws Exception {
		TestDatabase.freshSchema();
		conn = TestDatabase.connect();
		// Creates an active URN in namespace 1; its generated id is used by every test.
		urnId = TestDatabase.urn(conn, "urn:nbn:de:1-1", 1, 1);
		// The arguments after the id are institution, primary, n2c, origin and error. This URL has
		// origin 3 and no error.
		TestDatabase.url(conn, "http://x/origin3", urnId, 1, false, false, 3, 0);
		TestDatabase.url(conn, "http://x/faulty", urnId, 1, false, false, 1, 1);
		TestDatabase.url(conn, "http://x/frontpage", urnId, 1, false, true, 1, 0);
		TestDatabase.url(conn, "http://x/primary", urnId, 1, true, false, 2, 0);
		TableURL inactive = new TableURL();
		inactive.setUrl("http://x/inactive");
		inactive.setUrn_id(urnId);
		inactive.setIs_primary(true);
		inactive.setN2c(true);
		inactive.setOrigin((byte) 1);
		inactive.setStatus((byte) 0);
		// This URL is written with status 0 and both flags set, yet no expected list contains it.
		// Status 0 keeps it out of every helper despite its primary and n2c flags.
		AdminUtils.writeURLIntoDB(inactive, conn);
	}

	@AfterClass
	public static void close() throws Exception {
		conn.close();
	}

	private static List<String> urls(List<TableURL> list) {
		List<String> result = new ArrayList<String>();
		for (TableURL url : list) {
			result.add(url.getUrl());
		}
		return result;
	}

	@Test
	public void ordersActiveUrls() throws Exception {
		// The expected order is the primary URL, then the n2c URL, then the faulty origin-1 URL
		// ahead of the error-free origin-3 URL. Here origin outranks the error.
		assertEquals(List.of("http://x/primary", "http://x/frontpage", "http://x/faulty", "http://x/origin3"),
				urls(DatabaseUtils.getActiveURLs(conn, urnId, false, false)));
		// the error comes first here
		assertEquals(List.of("http://x/primary", "http://x/frontpage", "http://x/origin3", "http://x/faulty"),
				DatabaseUtils.getURLsAsString(conn, urnId));
	}

	@Test
	public void filtersPrimaryFrontpageAndArchive() throws Exception {
		assertEquals(List.of("http://x/primary"), urls(DatabaseUtils.getPrimary(conn, urnId, false, false)));
		assertEquals(List.of("http://x/frontpage"), urls(DatabaseUtils.getFrontpage(conn, urnId, true, false)));
		// The expected list holds exactly the two active URLs with origin 1. The origin-2 and
		// origin-3 URLs are left out.
		assertEquals(List.of("http://x/frontpage", "http://x/faulty"),
				urls(DatabaseUtils.getArchive(conn, urnId, false, false)));
		List<TableURL> extended = DatabaseUtils.getArchive(conn, urnId, true, false);
		assertEquals(2, extended.size());
		assertNull(extended.get(0).getComment());
	}

	@Test
	public void enrichesUrlsAndFindsUrnOfUrl() throws Exception {
		TableINSTITUTION inst = new TableINSTITUTION();
		inst.setName("Archive");
		int instId = AdminUtils.writeInstitutionIntoDB(inst, conn);
		TableMIMETYPES mime = new TableMIMETYPES();
		mime.setMimetype("text/html");
		int mimeId = AdminUtils.writeMimeTypeIntoDB(mime, conn);
		TableURL url = new TableURL();
		url.setInstitution_id(instId);
		url.setMimetype_id(mimeId);
		ArrayList<TableURL> list = new ArrayList<TableURL>(List.of(url));

		// The URL exists only in memory and has just the two ids set. Enrichment is expected to
		// fill in the institution object and the mime type text from those ids, and to set the URN
		// id.
		DatabaseUtils.enrichURLinfo(conn, list, urnId, true, true);
		assertEquals("Archive", url.getInstitution().getName());
		assertEquals("text/html", url.getMimeType());
		assertEquals(urnId, url.getUrn_id());

		assertEquals(urnId, DatabaseUtils.getURNidForURL(conn, "http://x/faulty"));
		// A URL that is not in the table gives -1 rather than an exception.
		assertEquals(-1, DatabaseUtils.getURNidForURL(conn, "http://x/none"));
	}

	@Test
	public void closesItsStatements() throws Exception {
		List<Statement> statements = new ArrayList<Statement>();
		// The proxy forwards every call to the shared connection and records each Statement it
		// returns, including prepared ones.
		Connection recording = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class<?>[] { Connection.class }, (proxy, method, args) -> {
					Object result = method.invoke(conn, args);
					if (result instanceof Statement) {
						statements.add((Statement) result);
					}
					return result;
				});
		DatabaseUtils.getActiveURLs(recording, urnId, false, false);
		DatabaseUtils.getURLsAsString(recording, urnId);
		DatabaseUtils.getURNidForURL(recording, "http://x/faulty");
		// Three helper calls are expected to open exactly one statement each, and each must be
		// closed afterwards.
		assertEquals(3, statements.size());
		for (Statement statement : statements) {
			assertTrue(statement.isClosed());
		}
	}
}
