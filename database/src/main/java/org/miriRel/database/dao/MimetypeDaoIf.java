/*
 * Reads mimetype rows, either one by integer id or the whole list.
 */
package org.miriRel.database.dao;

import java.util.List;

import org.miriRel.database.model.TableMIMETYPES;

public interface MimetypeDaoIf {
    TableMIMETYPES getMimetypeById(int mimId);

    List<TableMIMETYPES> getMimetypes();
}
