/*
 * Lists the namespace-to-permission link rows belonging to one person id.
 */
package org.miriRel.database.dao;

import java.util.List;

import org.miriRel.database.model.TableNS2PERMISSION;

public interface Ns2PermissionDaoIf {
    List<TableNS2PERMISSION> getNs2PermissionsByPersId(int persId);
}
