/*
 * Finds a person row either by login name or by integer id.
 */
package org.miriRel.database.dao;

import org.miriRel.database.model.TablePERSON;

public interface PersonDaoIf {
    TablePERSON getPersonByLogin(String login);

    TablePERSON getPersonById(int persId);
}
