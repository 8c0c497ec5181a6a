/*
 * Seeds reference data once for the class: an institution, two mime types, a namespace assigned to
 * that institution, a person, and a permission that links the person to the namespace. The tests
 * then read these rows back through a DAO built by TestDatabase.dao(). The static ids captured in
 * data() carry the generated keys into the tests. None of the tests writes anything, so their
 * order does not matter. The last test records how each lookup reports an id that does not exist.
 */
package org.miriRel.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.miriRel.database.TestDatabase;
import org.miriRel.database.model.JoinNSPERMISSION;
import org.miriRel.database.model.TableINSTITUTION;
import org.miriRel.database.model.TableMIMETYPES;
import org.miriRel.database.model.TableNAMESPACE;
import org.miriRel.database.model.TableNS2INSTITUTION;
import org.miriRel.database.model.TableNS2PERMISSION;
import org.miriRel.database.model.TablePERSON;

/** Job 2: reference look-ups through EpicurDaoImpl, on rows written with AdminUtils. */
public class ReferenceLookupTest {

	/**
	 * These fields hold the generated keys from data(); nsId is needed by the lookups, the
	 * assignment and the join.
	 */
	private static int instId;
	private static int nsId;
	private static int persId;
	private static int pdfId;

	@BeforeClass
	public static void data() throws Exception {
		TestDatabase.freshSchema();
		try (Connection conn = TestDatabase.connect()) {
			TableINSTITUTION inst = new TableINSTITUTION();
			inst.setName("Library");
			inst.setCity("Leipzig");
			inst.setCountry("DE");
			instId = AdminUtils.writeInstitutionIntoDB(inst, conn);

			TableMIMETYPES html = new TableMIMETYPES();
			html.setMimetype("text/html");
			// This mime type's id is not kept. It exists so that getMimetypes() sees two rows.
			AdminUtils.writeMimeTypeIntoDB(html, conn);
			TableMIMETYPES pdf = new TableMIMETYPES();
			pdf.setMimetype("application/pdf");
			pdfId = AdminUtils.writeMimeTypeIntoDB(pdf, conn);

			TableNAMESPACE ns = new TableNAMESPACE();
			ns.setName("urn:nbn:de:0001");
			nsId = AdminUtils.writeNamespaceIntoDB(ns, conn);
			TableNS2INSTITUTION n2i = new TableNS2INSTITUTION();
			n2i.setNs_id(nsId);
			n2i.setInstitution_id(instId);
			AdminUtils.writeNs2InstitutionIntoDB(n2i, conn);

			TablePERSON person = new TablePERSON();
			person.setLogin("jdoe");
			person.setLast_name("Doe");
			person.setInstitution_id(instId);
			persId = AdminUtils.writePersonIntoDB(person, conn);

			// The flags differ in pairs: create_urn and delete_person are set, while modify_urn
			// and modify_person are cleared. This lets the join test tell whether each flag is
			// mapped to its own column.
			TestDatabase.execute("INSERT INTO PERMISSION (PERMISSION_ID, CREATE_URN, MODIFY_URN, DELETE_PERSON,"
					+ " MODIFY_PERSON, COMMENT) VALUES (7, 1, 0, 1, 0, 'editor')");
			TableNS2PERMISSION n2p = new TableNS2PERMISSION();
			n2p.setNs_id(nsId);
			n2p.setPermission_id(7);
			n2p.setPerson_id(persId);
			AdminUtils.writeNs2PermissionIntoDB(n2p, conn);
		}
	}

	@Test
	public void looksUpReferenceRows() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();

		TableINSTITUTION inst = dao.getInstitutionById(instId);
		assertEquals("Library", inst.getName());
		assertEquals("DE", inst.getCountry());

		assertEquals("application/pdf", dao.getMimetypeById(pdfId).getMimetype());
		assertEquals(2, dao.getMimetypes().size());

		assertEquals("urn:nbn:de:0001", dao.getNamespaceById(nsId).getName());
		assertEquals(nsId, dao.getNamespaceByName("urn:nbn:de:0001").getNs_id());
		// This list is derived only from the NS2INSTITUTION row written in data().
		assertEquals(Arrays.asList(nsId), dao.getNamespaceIdsForInstitution(instId));

		assertTrue(dao.getPermissionById(7).isCreate_urn());
		assertEquals("editor", dao.getPermissionById(7).getComment());

		assertEquals(persId, dao.getPersonByLogin("jdoe").getPerson_id());
		assertEquals("Doe", dao.getPersonById(persId).getLast_name());

		List<TableNS2PERMISSION> n2p = dao.getNs2PermissionsByPersId(persId);
		assertEquals(1, n2p.size());
		assertEquals(nsId, n2p.get(0).getNs_id());
		assertEquals(7, n2p.get(0).getPermission_id());
	}

	@Test
	public void joinsNamespacesWithPermissions() throws Exception {
		// The join is expected to give one row per permission assignment of the person. Each row
		// carries the namespace name alongside the permission columns.
		List<JoinNSPERMISSION> list = TestDatabase.dao().getNsPermissionsByPersId(persId);
		assertEquals(1, list.size());
		JoinNSPERMISSION nsp = list.get(0);
		assertEquals("urn:nbn:de:0001", nsp.getNs_name());
		assertEquals(7, nsp.getPermission_id());
		assertTrue(nsp.isPermission_create_urn());
		assertFalse(nsp.isPermission_modify_urn());
		assertTrue(nsp.isPermission_delete_person());
		assertFalse(nsp.isPermission_modify_person());
		assertEquals("editor", nsp.getPermission_comment());
	}

	@Test
	public void unknownIdsGiveEmptyRowsOrPlaceholder() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		// Unknown ids are reported in different ways. Person and institution give an empty object
		// with id -1, the mime type gives placeholder text, and the namespace gives null. Callers
		// must check each case its own way.
		assertEquals(-1, dao.getPersonById(999).getPerson_id());
		assertEquals(-1, dao.getInstitutionById(999).getInstitution_id());
		assertEquals("MimeType not registered in database!", dao.getMimetypeById(999).getMimetype());
		assertEquals(null, dao.getNamespaceById(999));
	}
}
