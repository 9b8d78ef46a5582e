/*
 * A DesignDisciplineItemDefinition subtype that adds no members of its own.
 */
package omg.org.plm20.informational.model;

public interface AssemblyDefinition extends DesignDisciplineItemDefinition {
}
