/*
 * Four factory functions each wrap an initial Diagram in a PropertyDelegate, whose lambda takes
 * the owning bean, a name and the current value and builds one concrete property class.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.Diagram

fun diagramProperty(initialValue: Diagram) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Diagram ->
        SimpleDiagramProperty(value, bean, name)
    }

fun stylableDiagramProperty(initialValue: Diagram) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Diagram ->
        StylableDiagramProperty(value, bean, name)
    }

/**
 * The optional variants accept a null initial Diagram and build the nullable property classes.
 */
fun optionalDiagramProperty(initialValue: Diagram?) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Diagram? ->
        SimpleOptionalDiagramProperty(value, bean, name)
    }

fun stylableOptionalDiagramProperty(initialValue: Diagram?) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Diagram? ->
        StylableOptionalDiagramProperty(value, bean, name)
    }
