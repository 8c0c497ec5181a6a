package org.miriRel.database.dao;

import org.miriRel.database.model.TableNAMESPACE;

/**
 * Namespace lookup by numeric id, part of the combined EpicurDao type.
 */
public interface NsDaoIf {
    TableNAMESPACE getNamespaceById(int nsId);
}
