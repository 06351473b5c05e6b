/*
 * Lets a migration name the model class whose table it acts on.
 */
package eu.dalmelia.classevivastudente.models.students.migrations;

interface ModelTableMigration<T> {
    Class<T> getModelTable();
}
