/*
 * Looks up a single institution row by its integer id.
 */
package org.miriRel.database.dao;

import org.miriRel.database.model.TableINSTITUTION;

public interface InstitutionDaoIf {
    TableINSTITUTION getInstitutionById(int instId);
}
