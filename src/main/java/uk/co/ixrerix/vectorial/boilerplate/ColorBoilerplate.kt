/*
 * Each function here makes a Color property delegate: it passes the initial value to
 * PropertyDelegate, along with a lambda that builds the concrete property class from bean, name
 * and value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.Color

/**
 * The lambda takes bean and name from PropertyDelegate and decides only which class is built.
 */
fun colorProperty(initialValue: Color): PropertyDelegate<Color, SimpleColorProperty>
        = PropertyDelegate(initialValue) { bean, name, value -> SimpleColorProperty(value, bean, name) }

fun stylableColorProperty(initialValue: Color): PropertyDelegate<Color, StylableColorProperty>
        = PropertyDelegate(initialValue) { bean, name, value -> StylableColorProperty(value, bean, name) }

/**
 * The nullable variant: both the initial value and the property may hold null.
 */
fun optionalColorProperty(initialValue: Color?): PropertyDelegate<Color?, SimpleOptionalColorProperty>
        = PropertyDelegate(initialValue) { bean, name, value -> SimpleOptionalColorProperty(value, bean, name) }

fun stylableOptionalColorProperty(initialValue: Color?): PropertyDelegate<Color?, StylableOptionalColorProperty>
        = PropertyDelegate(initialValue) { bean, name, value -> StylableOptionalColorProperty(value, bean, name) }
