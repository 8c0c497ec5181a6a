/*
 * Merges eight lookup interfaces into one data access type that adds no methods of its own.
 */
package org.miriRel.database.dao;

public interface EpicurDao extends InstitutionDaoIf, MimetypeDaoIf, NsDaoIf, Ns2PermissionDaoIf, PersonDaoIf,
        PermissionDaoIf, UrnDaoIf, UrlDaoIf {
}
