/*
 * Fetches a single permission row by its integer id.
 */
package org.miriRel.database.dao;

import org.miriRel.database.model.TablePERMISSION;

public interface PermissionDaoIf {
    TablePERMISSION getPermissionById(int permId);
}
