/*
 * Seeds one namespace, with a permission for person 5, and four URNs: three in that namespace and
 * one in the next namespace id. It also seeds four URLs with different institutions and error
 * codes. The tests then check the DAO's URL reads, its faulty-URL filters, its prefix matching,
 * and an insert-update-delete cycle. urls() sorts the results, so the assertions do not depend on
 * query order. The write test uses urnD, which has no seeded URLs and ends with none again. This
 * keeps the counts in the other tests unchanged whichever order the tests run in.
 */
package org.miriRel.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.miriRel.database.TestDatabase;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TableURL;

/** Jobs 3 and 4: URL reads and writes through EpicurDaoImpl. */
public class UrlDaoTest {

	private static long urnA;
	private static long urnD;
	/**
	 * No PERSON row is written; the permission row only references this id.
	 */
	private static int persId = 5;

	@BeforeClass
	public static void data() throws Exception {
		TestDatabase.freshSchema();
		try (Connection conn = TestDatabase.connect()) {
			TableNAMESPACE ns = new TableNAMESPACE();
			ns.setName("urn:nbn:de:0001");
			ns.setComment("namespace comment");
			int nsId = AdminUtils.writeNamespaceIntoDB(ns, conn);
			TableNS2PERMISSION n2p = new TableNS2PERMISSION();
			n2p.setNs_id(nsId);
			n2p.setPermission_id(1);
			n2p.setPerson_id(persId);
			AdminUtils.writeNs2PermissionIntoDB(n2p, conn);

			urnA = TestDatabase.urn(conn, "urn:nbn:de:0001-a", nsId, 1);
			long urnB = TestDatabase.urn(conn, "urn:nbn:de:0001-b", nsId, 1);
			// This URN's namespace id is not the one the person holds a permission for.
			long urnC = TestDatabase.urn(conn, "urn:nbn:de:0002-c", nsId + 1, 1);
			urnD = TestDatabase.urn(conn, "urn:nbn:de:0001-d", nsId, 1);
			TestDatabase.url(conn, "http://a.example/1", urnA, 1, true, false, 1, 0);
			TestDatabase.url(conn, "http://a.example/2", urnA, 1, false, false, 1, 2);
			TestDatabase.url(conn, "http://b.example/1", urnB, 2, true, false, 1, 1);
			// The arguments after the id are institution, primary, n2c, origin and error. An error
			// above zero makes a URL faulty.
			TestDatabase.url(conn, "http://c.example/1", urnC, 1, true, false, 1, 5);
		}
	}

	private static List<String> urls(List<TableURL> list) {
		List<String> result = new ArrayList<String>();
		for (TableURL url : list) {
			result.add(url.getUrl());
		}
		Collections.sort(result);
		return result;
	}

	@Test
	public void readsUrlsOfUrnPersonAndInstitution() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		assertEquals(List.of("http://a.example/1", "http://a.example/2"), urls(dao.getUrlsByUrnId(urnA)));
		assertEquals(2, dao.getNumberOfUrlsByUrnId(urnA));
		// Institution 1 owns a.example/1, a.example/2 and c.example/1, which gives 3.
		assertEquals(3, dao.getNumberOfUrlsByInstId(1));
		assertEquals(2, dao.getUrlByUrl("http://a.example/2").getUrl_error());
		// An exact lookup with only a prefix finds nothing, unlike getUrlsByUrl.
		assertNull(dao.getUrlByUrl("http://a.example/"));
	}

	@Test
	public void faultyMeansUrlErrorAboveZero() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		assertEquals(List.of("http://a.example/2"), urls(dao.getUrlsFaultyByUrnId(urnA)));
		assertEquals(1, dao.getNumberOfUrlsFaultyByUrnId(urnA));
		// Both faulty URLs of institution 1 are returned although they belong to different
		// namespaces. b.example/1 is left out because it belongs to institution 2.
		assertEquals(List.of("http://a.example/2", "http://c.example/1"), urls(dao.getUrlsFaultyByInstId(1)));
		assertEquals(2, dao.getNumberOfUrlsFaultyByInstId(1));
		// only the namespaces the person has a permission for
		List<TableURL> byPerson = dao.getUrlsFaultyByPersId(persId);
		assertEquals(List.of("http://a.example/2", "http://b.example/1"), urls(byPerson));
		// the URL's own columns, not the namespace's of the join
		assertNull(byPerson.get(0).getComment());
	}

	@Test
	public void matchesUrlPrefixes() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		assertEquals(List.of("http://a.example/1", "http://a.example/2"), urls(dao.getUrlsByUrl("http://a.")));
		assertEquals(2, dao.getNumberOfUrlsByUrl("http://a."));
		// A string from the middle of the URLs matches nothing, so the match is anchored at the
		// start.
		assertEquals(0, dao.getNumberOfUrlsByUrl("a.example"));
		// Every seeded URL starts with this prefix, which gives all 4.
		assertEquals(4, dao.getUrlsByUrl("http://").size());
	}

	@Test
	public void insertsUpdatesAndDeletesUrls() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		TableURL url = new TableURL();
		url.setUrl("http://d.example/old");
		url.setUrn_id(urnD);
		url.setUrl_error(0);
		dao.insertUrl(url);
		assertEquals(urnD, dao.getUrlByUrl("http://d.example/old").getUrn_id());

		url.setUrl_error(3);
		url.setComment("checked");
		// The one-argument update finds the row by the URL string the object already carries.
		dao.updateUrl(url);
		TableURL read = dao.getUrlByUrl("http://d.example/old");
		assertEquals(3, read.getUrl_error());
		assertEquals("checked", read.getComment());

		url.setUrl("http://d.example/new");
		// The two-argument form locates the row by the old string and stores the object's new URL.
		// The old string is then no longer found.
		dao.updateUrl(url, "http://d.example/old");
		assertNull(dao.getUrlByUrl("http://d.example/old"));
		assertEquals(3, dao.getUrlByUrl("http://d.example/new").getUrl_error());
		assertEquals(1, dao.getNumberOfUrlsByUrnId(urnD));

		// Deleting by URL string leaves urnD with no URLs again.
		dao.deleteUrl("http://d.example/new");
		assertEquals(0, dao.getNumberOfUrlsByUrnId(urnD));
	}
}
