/*
 * Checks EpicurDaoMock through the EpicurDAO interface, where each lookup scans the lists handed
 * to its setters. Each test gets fresh URL and URN lists, kept in fields so the assertions can see
 * that writes change those same list objects. The tests pin down the matching rules. URLs are
 * compared after trimming spaces, and URN strings match exactly or by prefix. An id of -1 yields
 * null or 0. Duplicates resolve to the first entry on lookup but to the last on delete.
 */
package org.miriRel.database.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.miriRel.database.EpicurDAO;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/** Job 10: EpicurDaoMock used as an EpicurDAO over the lists given to its setters. */
public class EpicurDaoMockTest {

	private EpicurDaoMock mock;
	/**
	 * Same object as mock, typed as the interface so that calls go through EpicurDAO.
	 */
	private EpicurDAO dao;
	private List<TableURL> urls;
	private List<TableURN> urns;

	/**
	 * Builds a URL row for a URN id with an error code. It is static and package-visible so
	 * PerTableMocksTest can reuse it.
	 */
	static TableURL url(String url, long urnId, int error) {
		TableURL u = new TableURL();
		u.setUrl(url);
		u.setUrn_id(urnId);
		u.setUrl_error(error);
		return u;
	}

	static TableURN urn(long id, String urn, int nsId, int active) {
		TableURN u = new TableURN();
		u.setUrn_id(id);
		u.setUrn(urn);
		u.setNs_id(nsId);
		u.setActive(active);
		return u;
	}

	@Before
	public void lists() {
		// Wrapped in ArrayList because List.of is unmodifiable and the write tests add and remove
		// entries. URN 1 has one clean URL and one with error 3. The entry with URN id -1 is never
		// found, as noIdGivesNullOrZero shows.
		urls = new ArrayList<TableURL>(List.of(url("http://a/1", 1, 0), url("http://a/2", 1, 3),
				url("http://b/1", 2, 1), url("http://c/1", -1, 5)));
		// Namespace 1 holds one registered URN (state 1) and two reserved URNs (state 2);
		// namespace 2 holds one registered URN.
		urns = new ArrayList<TableURN>(List.of(urn(1, "urn:nbn:de:1-1", 1, 1), urn(2, "urn:nbn:de:1-2", 1, 2),
				urn(3, "urn:nbn:de:1-3", 1, 2), urn(4, "urn:nbn:de:2-1", 2, 1)));
		mock = new EpicurDaoMock();
		mock.setUrlList(urls);
		mock.setUrnList(urns);
		dao = mock;
	}

	@Test
	public void looksUpReferenceRows() throws Exception {
		TableINSTITUTION inst = new TableINSTITUTION();
		inst.setInstitution_id(3);
		// These lists are only read, so unmodifiable ones are enough here.
		mock.setInstitutionList(List.of(inst));
		TableMIMETYPES mime = new TableMIMETYPES();
		mime.setMimetype_id(2);
		mock.setMimetypeList(List.of(mime));
		TableNAMESPACE ns = new TableNAMESPACE();
		ns.setNs_id(5);
		mock.setNsList(List.of(ns));
		TablePERMISSION permission = new TablePERMISSION();
		permission.setPermission_id(6);
		mock.setPermissionList(List.of(permission));
		TablePERSON person = new TablePERSON();
		person.setPerson_id(7);
		person.setLogin("jdoe");
		mock.setPersonList(List.of(person));
		TableNS2PERMISSION n2p = new TableNS2PERMISSION();
		n2p.setPerson_id(7);
		mock.setNs2permissionList(List.of(n2p));

		// assertSame shows the mock returns the stored instance itself.
		assertSame(inst, dao.getInstitutionById(3));
		assertSame(mime, dao.getMimetypeById(2));
		assertEquals(List.of(mime), dao.getMimetypes());
		assertSame(ns, dao.getNamespaceById(5));
		assertSame(permission, dao.getPermissionById(6));
		assertSame(person, dao.getPersonByLogin("jdoe"));
		assertSame(person, dao.getPersonById(7));
		assertEquals(List.of(n2p), dao.getNs2PermissionsByPersId(7));
		assertNull(dao.getPersonById(8));
	}

	@Test
	public void readsUrls() throws Exception {
		assertEquals(2, dao.getUrlsByUrnId(1).size());
		assertEquals(List.of(urls.get(1)), dao.getUrlsFaultyByUrnId(1));
		assertEquals(2, dao.getNumberOfUrlsByUrnId(1));
		assertEquals(1, dao.getNumberOfUrlsFaultyByUrnId(1));
		assertEquals(2, dao.getUrlsByUrl(" http://a/ ").size());
		assertSame(urls.get(2), dao.getUrlByUrl("http://b/1 "));
	}

	@Test
	public void writesUrls() throws Exception {
		TableURL added = url("http://d/1", 4, 0);
		dao.insertUrl(added);
		assertSame(added, dao.getUrlByUrl("http://d/1"));

		TableURL renamed = url("http://d/2", 4, 0);
		// The entry found by the old URL is replaced. Afterwards that URL no longer resolves, and
		// URN 4 has only the renamed row.
		dao.updateUrl(renamed, "http://d/1");
		assertNull(dao.getUrlByUrl("http://d/1"));
		assertEquals(List.of(renamed), dao.getUrlsByUrnId(4));

		dao.deleteUrl("http://d/2");
		// Insert followed by delete leaves the fixture's four entries.
		assertEquals(4, urls.size());
	}

	@Test
	public void readsUrnsWithStateFilters() throws Exception {
		assertEquals("urn:nbn:de:1-2", dao.getUrnById(2).getUrn());
		assertEquals("urn:nbn:de:2-1", dao.getUrnAsStringById(4));
		assertEquals(3, dao.getUrnsByNsId(1).size());
		assertEquals(2, dao.getUrnsReservedByNsId(1).size());
		assertEquals(List.of(urns.get(0)), dao.getUrnsRegisteredByNsId(1));
		// Prefix matches: urn:nbn:de: covers all four rows, of which 1-1 and 2-1 are registered.
		// urn:nbn:de:1 covers three rows, two of them reserved.
		assertEquals(4, dao.getUrnsByUrn("urn:nbn:de:").size());
		assertEquals(2, dao.getUrnsReservedByUrn("urn:nbn:de:1").size());
		assertEquals(2, dao.getUrnsRegisteredByUrn("urn:nbn:de:").size());
		assertSame(urns.get(2), dao.getUrnByUrn("urn:nbn:de:1-3"));
		// Only an exact match counts, so a prefix of existing URNs finds nothing.
		assertNull(dao.getUrnByUrn("urn:nbn:de:1"));
		assertEquals(3, dao.getNumberOfUrnsByUrn("urn:nbn:de:1"));
		assertEquals(2, dao.getNumberOfUrnsReservedByNsId(1));
		assertEquals(1, dao.getNumberOfUrnsRegisteredByNsId(1));
	}

	@Test
	public void writesUrns() throws Exception {
		TableURN added = urn(-1, "urn:nbn:de:3-1", 3, 2);
		// With four rows present, the insert returns id 5, and that id then finds the very object
		// that was inserted.
		assertEquals(5, dao.insertUrn(added));
		assertSame(added, dao.getUrnById(5));

		TableURN replacement = urn(2, "urn:nbn:de:1-2", 1, 1);
		dao.updateUrn(replacement);
		// The update puts the row with URN id 2 in place at its own index; a size of 5 shows
		// nothing was appended.
		assertSame(replacement, urns.get(1));
		assertEquals(5, urns.size());
	}

	@Test
	public void noIdGivesNullOrZero() throws Exception {
		// Although one URL has URN id -1, -1 is treated as no id. List getters give null rather
		// than an empty list, and counts give 0.
		assertNull(dao.getUrlsByUrnId(-1));
		assertNull(dao.getUrlsFaultyByUrnId(-1));
		assertEquals(0, dao.getNumberOfUrlsFaultyByUrnId(-1));
		assertNull(dao.getUrnById(-1));
		assertNull(dao.getUrnAsStringById(-1));
		assertNull(dao.getUrnsByNsId(-1));
		assertNull(dao.getInstitutionById(-1));
		assertNull(dao.getNs2PermissionsByPersId(-1));
	}

	@Test
	public void firstMatchWinsInLookUpsAndLastInDelete() throws Exception {
		TableURL first = url("http://dup", 1, 0);
		TableURL last = url(" http://dup ", 1, 0);
		urls.add(first);
		urls.add(last);
		assertSame(first, dao.getUrlByUrl("http://dup"));
		// Both entries match after trimming. The delete takes the padded, last one, so the first
		// still resolves and 4 + 2 - 1 = 5 entries remain.
		dao.deleteUrl("http://dup");
		assertSame(first, dao.getUrlByUrl("http://dup"));
		assertEquals(5, urls.size());

		TableURN shadow = urn(1, "urn:nbn:de:9-9", 9, 1);
		urns.add(shadow);
		// A later URN with the same id is shadowed by the one at index 0.
		assertSame(urns.get(0), dao.getUrnById(1));
	}
}
