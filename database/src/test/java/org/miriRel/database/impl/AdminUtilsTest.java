/*
 * Checks that the AdminUtils writers, both the list forms and the single forms, store rows that
 * the DatabaseUtils listing readers return with the same values. All tests share one connection,
 * opened once for the class against a freshly loaded schema. Nothing is cleaned up between tests,
 * so the get(0) reads and the counts rely on each table holding only the rows this class writes
 * into it. The PERMISSION row is inserted with plain SQL, and a namespace without a name is
 * expected to be refused with an SQLException.
 */
package org.miriRel.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.miriRel.database.TestDatabase;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2INSTITUTION;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERMISSION;
import org.miriRel.database.model.TablePERSON;
import org.miriRel.database.model.TableURL;
import org.miriRel.database.model.TableURN;

/** Job 9: loading data with AdminUtils, read back through the listings of job 8. */
public class AdminUtilsTest {

	/**
	 * Shared by every test; opened after the schema reload and closed once in close().
	 */
	private static Connection conn;

	@BeforeClass
	public static void schema() throws Exception {
		// Drops and recreates all tables first, so every listing below starts from empty tables.
		TestDatabase.freshSchema();
		conn = TestDatabase.connect();
	}

	@AfterClass
	public static void close() throws Exception {
		conn.close();
	}

	/**
	 * Only the two ids are set; the dates keep their construction time.
	 */
	private static TableNS2INSTITUTION n2i(int nsId, int instId) {
		TableNS2INSTITUTION n2i = new TableNS2INSTITUTION();
		n2i.setNs_id(nsId);
		n2i.setInstitution_id(instId);
		return n2i;
	}

	@Test
	public void writesListsThatReadBack() throws Exception {
		TableMIMETYPES mime = new TableMIMETYPES();
		mime.setMimetype("text/xml");
		AdminUtils.writeMimeTypesIntoDB(new ArrayList<TableMIMETYPES>(List.of(mime)), conn);
		assertEquals("text/xml", DatabaseUtils.getMimeTypeList(conn).get(0).getMimetype());

		TableINSTITUTION inst = new TableINSTITUTION();
		inst.setName("Library");
		// A zip with a leading zero shows that the value round-trips as text, not as a number.
		inst.setZip("04109");
		inst.setCheck_checksum(true);
		AdminUtils.writeInstitutionsIntoDB(new ArrayList<TableINSTITUTION>(List.of(inst)), conn);
		TableINSTITUTION readInst = DatabaseUtils.getInstitutionList(conn).get(0);
		assertEquals("04109", readInst.getZip());
		assertTrue(readInst.isCheck_checksum());

		TableNAMESPACE ns = new TableNAMESPACE();
		ns.setName("urn:nbn:de:0009");
		ns.setActive(true);
		ns.setPublic_key("key");
		AdminUtils.writeNamespacesIntoDB(new ArrayList<TableNAMESPACE>(List.of(ns)), conn);
		TableNAMESPACE readNs = DatabaseUtils.getNamespaceList(conn).get(0);
		assertEquals("urn:nbn:de:0009", readNs.getName());
		assertTrue(readNs.isActive());
		assertEquals("key", readNs.getPublic_key());

		TablePERSON person = new TablePERSON();
		person.setLogin("jdoe");
		person.setPassword("secret");
		person.setEmail("jdoe@localhost");
		// An empty division is expected to read back as null at the assertion below.
		person.setDivision("");
		person.setActive(true);
		AdminUtils.writePeopleIntoDB(new ArrayList<TablePERSON>(List.of(person)), conn);
		TablePERSON readPerson = DatabaseUtils.getPersonList(conn).get(0);
		assertEquals("jdoe", readPerson.getLogin());
		assertEquals("secret", readPerson.getPassword());
		assertEquals("jdoe@localhost", readPerson.getEmail());
		assertEquals(null, readPerson.getDivision());
		assertTrue(readPerson.isActive());

		// PERMISSION has no AdminUtils writer. Columns not named here are expected to read back
		// false, as the delete_url check shows.
		TestDatabase.execute("INSERT INTO PERMISSION (PERMISSION_ID, MODIFY_URL) VALUES (3, 1)");
		List<TablePERMISSION> permissions = DatabaseUtils.getPermissionList(conn);
		assertTrue(permissions.get(0).isModify_url());
		assertFalse(permissions.get(0).isDelete_url());

		TableNS2PERMISSION n2p = new TableNS2PERMISSION();
		// The ids come from the rows read back, because the database generates them.
		n2p.setNs_id(readNs.getNs_id());
		n2p.setPermission_id(3);
		n2p.setPerson_id(readPerson.getPerson_id());
		AdminUtils.writeNs2PermissionListIntoDB(new ArrayList<TableNS2PERMISSION>(List.of(n2p)), conn);
		assertEquals(3, DatabaseUtils.getNs2PermissionsByPersId(conn, readPerson.getPerson_id()).get(0)
				.getPermission_id());

		TableURN urn = new TableURN();
		urn.setUrn("urn:nbn:de:0009-1");
		urn.setNs_id(readNs.getNs_id());
		urn.setActive(1);
		// The URN writer returns the generated id, which links the URL below to this URN.
		long urnId = AdminUtils.writeURNIntoDB(urn, conn);
		TableURL url = new TableURL();
		url.setUrl("http://localhost/1");
		url.setUrn_id(urnId);
		url.setChecksum("abc");
		url.setFilesize(42);
		// This is 86400000 ms, one day after the epoch. It is compared with getTime(), so the
		// stored check time must keep millisecond precision.
		url.setLast_url_check(new Date(86400000L));
		AdminUtils.writeURLsIntoDB(new ArrayList<TableURL>(List.of(url)), conn);
		TableURL readUrl = DatabaseUtils.getURL(conn, "http://localhost/1");
		assertEquals(urnId, readUrl.getUrn_id());
		assertEquals("abc", readUrl.getChecksum());
		assertEquals(42, readUrl.getFilesize());
		assertEquals(86400000L, readUrl.getLast_url_check().getTime());
		assertEquals("urn:nbn:de:0009-1", DatabaseUtils.getURNInfo(conn, urnId).getUrn());
	}

	@Test
	public void listsNamespaceAssignments() throws Exception {
		// Two assignments go to namespace 50, with institution 9 written before 4, and one goes to
		// namespace 51.
		AdminUtils.writeNs2InstitutionListIntoDB(new ArrayList<TableNS2INSTITUTION>(
				List.of(n2i(50, 9), n2i(50, 4), n2i(51, 4))), conn);
		// The test expects [4, 9] although 9 was written first, so the ids come back in ascending
		// order.
		assertEquals(List.of(4, 9), DatabaseUtils.getInstitutionIdsForNamespace(conn, 50));
		assertEquals(2, DatabaseUtils.getNs2InstitutionListForNamespace(conn, 50).size());
		assertEquals(51, DatabaseUtils.getNs2InstitutionListForNamespace(conn, 51).get(0).getNs_id());
		// The test expects namespace id 0 to return all three assignments rather than none. This
		// holds only while no other test writes NS2INSTITUTION rows.
		assertEquals(3, DatabaseUtils.getNs2InstitutionListForNamespace(conn, 0).size());
	}

	@Test
	public void refusesNamespaceWithoutName() throws Exception {
		try {
			// The namespace is left with every field at its default, including a null name.
			AdminUtils.writeNamespaceIntoDB(new TableNAMESPACE(), conn);
			// Reached only if the writer accepted the row instead of throwing.
			fail("namespace without a name written");
		} catch (SQLException e) {
			assertTrue(e.getMessage().contains("NAME is NULL"));
		}
	}
}
