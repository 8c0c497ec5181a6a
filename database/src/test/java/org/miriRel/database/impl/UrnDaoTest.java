/*
 * Checks URN reads, state-filtered counts and writes of EpicurDaoImpl against a real schema that
 * is built once per class. The fixture maps namespaces 1 and 2 to institution 10 and namespace 3
 * to institution 20. It then adds four URNs in namespace 1 with state codes 1, 2, 2 and 0, plus
 * one URN each in namespaces 2 and 3. The assertions treat state 2 as reserved and state 1 as
 * registered, and state 0 counts only in totals.
 */
package org.miriRel.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.miriRel.database.TestDatabase;
import org.miriRel.database.model.TableNS2INSTITUTION;
import org.miriRel.database.model.TableURN;

/** Jobs 5 and 6: URN reads and writes through EpicurDaoImpl. */
public class UrnDaoTest {

	/**
	 * Generated id of urn:nbn:de:1-2, kept from the fixture so readsUrnByIdAndString can look that
	 * row up without knowing the id sequence.
	 */
	private static long reservedId;

	@BeforeClass
	public static void data() throws Exception {
		// The schema is rebuilt before any row is written, so counts start from zero. Because this
		// runs once per class, all three tests share these rows.
		TestDatabase.freshSchema();
		try (Connection conn = TestDatabase.connect()) {
			int[][] nsToInst = { { 1, 10 }, { 2, 10 }, { 3, 20 } };
			for (int[] pair : nsToInst) {
				TableNS2INSTITUTION n2i = new TableNS2INSTITUTION();
				n2i.setNs_id(pair[0]);
				n2i.setInstitution_id(pair[1]);
				AdminUtils.writeNs2InstitutionIntoDB(n2i, conn);
			}
			TestDatabase.urn(conn, "urn:nbn:de:1-1", 1, 1);
			reservedId = TestDatabase.urn(conn, "urn:nbn:de:1-2", 1, 2);
			TestDatabase.urn(conn, "urn:nbn:de:1-3", 1, 2);
			TestDatabase.urn(conn, "urn:nbn:de:1-4", 1, 0);
			TestDatabase.urn(conn, "urn:nbn:de:2-1", 2, 1);
			TestDatabase.urn(conn, "urn:nbn:de:3-1", 3, 2);
		}
	}

	@Test
	public void readsUrnByIdAndString() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		assertEquals("urn:nbn:de:1-2", dao.getUrnById(reservedId).getUrn());
		assertEquals("urn:nbn:de:1-2", dao.getUrnAsStringById(reservedId));
		assertEquals(reservedId, dao.getUrnByUrn("urn:nbn:de:1-2").getUrn_id());
		// Lookup by URN string is an exact match, so the namespace prefix alone finds no row.
		assertNull(dao.getUrnByUrn("urn:nbn:de:1-"));
		assertEquals(2, dao.getNumberOfNamespacesByInstId(10));
	}

	@Test
	public void stateCodesFilterByNamespacePrefixAndInstitution() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		assertEquals(4, dao.getUrnsByNsId(1).size());
		assertEquals(2, dao.getUrnsReservedByNsId(1).size());
		assertEquals(1, dao.getUrnsRegisteredByNsId(1).size());
		assertEquals(2, dao.getNumberOfUrnsReservedByNsId(1));
		assertEquals(1, dao.getNumberOfUrnsRegisteredByNsId(1));

		assertEquals(4, dao.getUrnsByUrn("urn:nbn:de:1-").size());
		assertEquals(2, dao.getUrnsReservedByUrn("urn:nbn:de:1-").size());
		assertEquals("urn:nbn:de:1-1", dao.getUrnsRegisteredByUrn("urn:nbn:de:1-").get(0).getUrn());
		assertEquals(4, dao.getNumberOfUrnsByUrn("urn:nbn:de:1-"));
		assertEquals(2, dao.getNumberOfUrnsReservedByUrn("urn:nbn:de:1-"));
		assertEquals(1, dao.getNumberOfUrnsRegisteredByUrn("urn:nbn:de:1-"));
		// Counting by URN is a prefix match from the start of the string, so dropping the leading
		// urn: gives 0 rather than 4.
		assertEquals(0, dao.getNumberOfUrnsByUrn("nbn:de:1-"));

		// Institution 10 owns namespaces 1 and 2, so four rows plus one gives 5. The reserved rows
		// are 1-2 and 1-3, the registered rows are 1-1 and 2-1, and the state-0 row falls in
		// neither.
		assertEquals(5, dao.getNumberOfUrnsByInstId(10));
		assertEquals(2, dao.getNumberOfUrnsReservedByInstId(10));
		assertEquals(2, dao.getNumberOfUrnsRegisteredByInstId(10));
	}

	@Test
	public void insertsWithGeneratedIdAndUpdates() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		TableURN urn = new TableURN();
		urn.setUrn("urn:nbn:de:9-1");
		// Namespace 9 holds no fixture rows, so these inserts leave the counts in the other tests
		// unchanged whatever order JUnit runs them in.
		urn.setNs_id(9);
		urn.setActive(2);
		long first = dao.insertUrn(urn);
		urn.setUrn("urn:nbn:de:9-2");
		long second = dao.insertUrn(urn);
		// Consecutive inserts are expected to receive consecutive generated ids.
		assertEquals(first + 1, second);
		assertEquals("urn:nbn:de:9-1", dao.getUrnAsStringById(first));

		urn.setActive(1);
		urn.setComment("registered");
		// The same object is reused here. The assertions expect only the second row to change,
		// while the first keeps state 2.
		dao.updateUrn(urn);
		TableURN read = dao.getUrnById(second);
		assertEquals(1, read.getActive());
		assertEquals("registered", read.getComment());
		assertEquals(2, dao.getUrnById(first).getActive());
	}
}
