/*
 * Checks each per-table in-memory DAO through its own interface rather than the combined
 * EpicurDAO, reusing the row builders from EpicurDaoMockTest. The reference mocks are checked only
 * for id and login lookups. The URL and URN mocks follow the same trimming, prefix, state and
 * write rules as the combined mock, but under their own method names such as getFaultyUrlsByUrnId.
 * The write checks hand in modifiable lists and inspect them afterwards, since the mocks change
 * the list they were given.
 */
package org.miriRel.database.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.miriRel.database.mock.EpicurDaoMockTest.url;
import static org.miriRel.database.mock.EpicurDaoMockTest.urn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.miriRel.database.dao.InstitutionDaoIf;
import org.miriRel.database.dao.MimetypeDaoIf;
import org.miriRel.database.dao.Ns2PermissionDaoIf;
import org.miriRel.database.dao.NsDaoIf;
import org.miriRel.database.dao.PermissionDaoIf;
import org.miriRel.database.dao.PersonDaoIf;
import org.miriRel.database.dao.UrlDaoIf;
import org.miriRel.database.dao.UrnDaoIf;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/** Job 11: the per-table in-memory DAOs, each used through its interface. */
public class PerTableMocksTest {

	@Test
	public void referenceMocksLookUpByIdAndLogin() {
		TableINSTITUTION inst = new TableINSTITUTION();
		inst.setInstitution_id(3);
		InstitutionDaoMock institutions = new InstitutionDaoMock();
		institutions.setInstitutionList(List.of(inst));
		InstitutionDaoIf institutionDao = institutions;
		// Returns the stored instance, not a copy.
		assertSame(inst, institutionDao.getInstitutionById(3));

		TableMIMETYPES mime = new TableMIMETYPES();
		mime.setMimetype_id(2);
		MimetypeDaoMock mimetypes = new MimetypeDaoMock();
		mimetypes.setMimetypeList(List.of(mime));
		MimetypeDaoIf mimetypeDao = mimetypes;
		assertSame(mime, mimetypeDao.getMimetypeById(2));
		assertEquals(List.of(mime), mimetypeDao.getMimetypes());

		TableNAMESPACE ns = new TableNAMESPACE();
		ns.setNs_id(5);
		NsDaoMock namespaces = new NsDaoMock();
		namespaces.setNsList(List.of(ns));
		NsDaoIf nsDao = namespaces;
		assertSame(ns, nsDao.getNamespaceById(5));

		TablePERMISSION permission = new TablePERMISSION();
		permission.setPermission_id(6);
		PermissionDaoMock permissions = new PermissionDaoMock();
		permissions.setPermissionList(List.of(permission));
		PermissionDaoIf permissionDao = permissions;
		assertSame(permission, permissionDao.getPermissionById(6));

		TablePERSON person = new TablePERSON();
		person.setPerson_id(7);
		person.setLogin("jdoe");
		PersonDaoMock people = new PersonDaoMock();
		people.setPersonList(List.of(person));
		PersonDaoIf personDao = people;
		assertSame(person, personDao.getPersonByLogin("jdoe"));
		assertSame(person, personDao.getPersonById(7));
		// A login that no entry has gives null rather than an exception.
		assertNull(personDao.getPersonByLogin(""));

		TableNS2PERMISSION n2p = new TableNS2PERMISSION();
		n2p.setPerson_id(7);
		Ns2PermissionDaoMock n2ps = new Ns2PermissionDaoMock();
		n2ps.setNs2permissionList(List.of(n2p));
		Ns2PermissionDaoIf n2pDao = n2ps;
		assertEquals(List.of(n2p), n2pDao.getNs2PermissionsByPersId(7));
		// As in the combined mock, -1 counts as no person id and yields null.
		assertNull(n2pDao.getNs2PermissionsByPersId(-1));
	}

	@Test
	public void urlMockReadsAndWrites() {
		// ArrayList rather than List.of, because insert and delete change this list. URN 1 has one
		// clean URL and one with error 3, which is the faulty one.
		List<TableURL> urls = new ArrayList<TableURL>(List.of(url("http://a/1", 1, 0), url("http://a/2", 1, 3)));
		UrlDaoMock mock = new UrlDaoMock();
		mock.setUrlList(urls);
		UrlDaoIf dao = mock;

		assertEquals(2, dao.getUrlsByUrnId(1).size());
		assertEquals(List.of(urls.get(1)), dao.getFaultyUrlsByUrnId(1));
		assertEquals(1, dao.getNumberOfFaultyUrlsByUrnId(1));
		assertEquals(2, dao.getNumberOfUrlsByUrnId(1));
		// No id gives a count of 0 rather than null.
		assertEquals(0, dao.getNumberOfUrlsByUrnId(-1));
		assertEquals(2, dao.getUrlsByUrl(" http://a").size());

		TableURL added = url("http://b/1", 2, 0);
		dao.insertUrl(added);
		assertSame(added, dao.getUrlByUrl(" http://b/1"));
		TableURL renamed = url("http://b/2", 2, 0);
		// The old URL is trimmed as well. The new row takes index 2, where the inserted row was.
		dao.updateUrl(renamed, "http://b/1 ");
		assertSame(renamed, urls.get(2));
		dao.deleteUrl("http://b/2");
		// Deleting the renamed row leaves the two starting entries.
		assertEquals(2, urls.size());
	}

	@Test
	public void urnMockReadsAndWrites() {
		// State 1 is registered and state 2 is reserved, so 1-1 is registered while 1-2 and 2-1
		// are reserved.
		List<TableURN> urns = new ArrayList<TableURN>(List.of(urn(1, "urn:nbn:de:1-1", 1, 1),
				urn(2, "urn:nbn:de:1-2", 1, 2), urn(3, "urn:nbn:de:2-1", 2, 2)));
		UrnDaoMock mock = new UrnDaoMock();
		mock.setUrnList(urns);
		UrnDaoIf dao = mock;

		assertEquals(3, dao.getUrnsByUrn("urn:nbn:de:").size());
		assertEquals(2, dao.getReservedUrnsByUrn("urn:nbn:de:").size());
		assertEquals(List.of(urns.get(0)), dao.getRegisteredUrnsByUrn("urn:nbn:de:"));
		assertSame(urns.get(1), dao.getUrnById(2));
		assertEquals(2, dao.getUrnsByNsId(1).size());
		assertEquals(List.of(urns.get(1)), dao.getReservedUrnsByNsId(1));
		assertEquals(List.of(urns.get(0)), dao.getRegisteredUrnsByNsId(1));
		assertSame(urns.get(2), dao.getUrnByUrn("urn:nbn:de:2-1"));
		// Prefix count: urn:nbn:de:1 covers 1-1 and 1-2.
		assertEquals(2, dao.getNumberOfUrnsByUrn("urn:nbn:de:1"));
		assertEquals(1, dao.getNumberOfReservedUrnsByNsId(2));
		assertEquals(1, dao.getNumberOfRegisteredUrnsByNsId(1));
		assertNull(dao.getUrnById(-1));

		TableURN added = urn(-1, "urn:nbn:de:3-1", 3, 2);
		// With three rows present, the insert returns id 4.
		assertEquals(4, dao.insertUrn(added));
		TableURN replacement = urn(4, "urn:nbn:de:3-1", 3, 1);
		// The replacement carries id 4, so it takes the place of the row just inserted.
		dao.updateUrn(replacement);
		assertSame(replacement, dao.getUrnById(4));
	}
}
