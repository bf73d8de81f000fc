/*
 * Provides delegate factories for EllipseType properties, in plain, stylable, nullable and
 * stylable nullable variants, each pairing an initial value with a builder lambda.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.shape.EllipseType


/**
 * The lambda builds the property from the owning bean, the property name and the value.
 */
fun ellipseTypeProperty(initialValue: EllipseType ) =
        PropertyDelegate(initialValue) { bean: Any, name: String, value: EllipseType ->
            SimpleEllipseTypeProperty(value, bean, name)
        }

/**
 * Same as the plain factory, but it builds a StylableEllipseTypeProperty instead.
 */
fun stylableEllipseTypeProperty(initialValue: EllipseType ) =
        PropertyDelegate(initialValue) { bean: Any, name: String, value: EllipseType ->
            StylableEllipseTypeProperty(value, bean, name)
        }

/**
 * Accepts null as the initial value.
 */
fun optionalEllipseTypeProperty(initialValue: EllipseType?) =
        PropertyDelegate(initialValue) { bean: Any, name: String, value: EllipseType? ->
            SimpleOptionalEllipseTypeProperty(value, bean, name)
        }

/**
 * Combines null support with the stylable property class.
 */
fun stylableOptionalEllipseTypeProperty(initialValue: EllipseType? ) =
        PropertyDelegate(initialValue) { bean: Any, name: String, value: EllipseType? ->
            StylableOptionalEllipseTypeProperty(value, bean, name)
        }
