/*
 * Checks that EpicurDaoImpl needs a DataSource. Once wired through TestDatabase, it should insert
 * and read back a URN and pass database errors to the caller as a DataAccessException carrying the
 * SQL state.
 */
package org.miriRel.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.miriRel.database.DataAccessException;
import org.miriRel.database.TestDatabase;
import org.miriRel.database.model.TableURN;

/** Job 1: wiring EpicurDaoImpl to a DataSource. */
public class WiringTest {

	@BeforeClass
	public static void schema() throws Exception {
		TestDatabase.freshSchema();
	}

	@Test
	public void daoWithoutDataSourceFails() {
		try {
			// A DAO built with the no-argument constructor has no DataSource, so the first query
			// is expected to fail with that message.
			new EpicurDaoImpl().getUrnById(1L);
			fail("no DataAccessException");
		} catch (DataAccessException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("DataSource is not correctly initialized"));
		}
	}

	@Test
	public void wiredDaoInsertsAndReadsUrn() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		TableURN urn = new TableURN();
		urn.setUrn("urn:nbn:de:wiring-1");
		urn.setNs_id(4);
		urn.setActive(1);
		long id = dao.insertUrn(urn);

		TableURN read = dao.getUrnById(id);
		assertEquals("urn:nbn:de:wiring-1", read.getUrn());
		assertEquals(4, read.getNs_id());
		assertEquals(id, read.getUrn_id());
	}

	@Test
	public void databaseErrorReachesCallerWithSqlState() throws Exception {
		EpicurDaoImpl dao = TestDatabase.dao();
		TableURN urn = new TableURN();
		urn.setUrn("urn:nbn:de:wiring-2");
		// The generated id is put back on the object, so the second insert repeats an existing
		// URN_ID. 23000 is the standard SQL state class for integrity constraint violations.
		urn.setUrn_id(dao.insertUrn(urn));
		try {
			dao.insertUrn(urn);
			fail("duplicate URN_ID accepted");
		} catch (DataAccessException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("SQL State is: 23000"));
		}
	}
}
