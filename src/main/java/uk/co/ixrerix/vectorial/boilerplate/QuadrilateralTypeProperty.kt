/*
 * Declares the writable property type for QuadrilateralType values, joining the generic
 * Property<QuadrilateralType> with ReadOnlyQuadrilateralTypeProperty so one object fills both
 * roles. Apart from asReadOnly, each override only calls Property's default through a qualified
 * super. The behaviour therefore comes from Property, and the overrides just settle which
 * inherited default applies. asReadOnly is how this property is handed to code that should read
 * and observe it through the read-only type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BidirectionalBind
import uk.co.ixrerix.glok.property.ChangeListener
import uk.co.ixrerix.glok.property.InvalidationListener
import uk.co.ixrerix.glok.property.Observable
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.boilerplate.ObservableBoolean
import uk.co.ixrerix.glok.property.boilerplate.ObservableString
import uk.co.ixrerix.glok.util.Converter
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType
import kotlin.reflect.KProperty

@Suppress("DuplicatedCode")
interface QuadrilateralTypeProperty :
        Property<QuadrilateralType>,
        ReadOnlyQuadrilateralTypeProperty {

    /**
     * Builds a new wrapper around this property on every call, so two calls give two distinct
     * objects rather than one shared view.
     */
    override fun asReadOnly() : ReadOnlyQuadrilateralTypeProperty {
        return ReadOnlyQuadrilateralTypePropertyWrapper(this)
    }

    override fun addChangeListener(lambda: (ObservableValue<QuadrilateralType>, QuadrilateralType, QuadrilateralType) -> Unit): ChangeListener<QuadrilateralType, ObservableValue<QuadrilateralType>>  {
        return super<Property>.addChangeListener(lambda)
    }

    override fun addListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super<Property>.addListener(lambda)
    }

    override fun addWeakChangeListener(lambda: (ObservableValue<QuadrilateralType>, QuadrilateralType, QuadrilateralType) -> Unit): ChangeListener<QuadrilateralType, ObservableValue<QuadrilateralType>>  {
        return super<Property>.addWeakChangeListener(lambda)
    }

    override fun addWeakListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super<Property>.addWeakListener(lambda)
    }

    /**
     * B is the other property's value type, and the converter between QuadrilateralType and B is
     * passed through to Property's default unchanged.
     */
    override fun <B> bidirectionalBind(other: Property<B>, converter: Converter<QuadrilateralType, B>): BidirectionalBind  {
        return super<Property>.bidirectionalBind(other, converter)
    }

    /**
     * T is bounded by QuadrilateralType, so only sources whose values are that type or a subtype
     * of it can be given here.
     */
    override fun <T : QuadrilateralType> bindCastTo(bindTo: ObservableValue<T>)  {
        super<Property>.bindCastTo(bindTo)
    }

    /**
     * Comparing against a fixed value and against another observable are separate overloads, and
     * each needs its own override because both parents supply that signature.
     */
    override fun equalTo(other: QuadrilateralType): ObservableBoolean  {
        return super<Property>.equalTo(other)
    }

    override fun equalTo(other: ObservableValue<QuadrilateralType>): ObservableBoolean  {
        return super<Property>.equalTo(other)
    }

    /**
     * Marked operator, this getValue and the setValue below let the property back a Kotlin
     * delegated var declared with by.
     */
    override operator fun getValue(thisRef: Any, kProperty: KProperty<*>): QuadrilateralType  {
        return super<Property>.getValue(thisRef, kProperty)
    }

    override fun isNotNull(): ObservableBoolean  {
        return super<Property>.isNotNull()
    }

    override fun isNull(): ObservableBoolean  {
        return super<Property>.isNull()
    }

    override fun notEqualTo(other: QuadrilateralType): ObservableBoolean  {
        return super<Property>.notEqualTo(other)
    }

    override fun notEqualTo(other: ObservableValue<QuadrilateralType>): ObservableBoolean  {
        return super<Property>.notEqualTo(other)
    }

    override operator fun setValue(thisRef: Any, kProperty: KProperty<*>, newValue: QuadrilateralType)  {
        super<Property>.setValue(thisRef, kProperty, newValue)
    }

    override fun toObservableString(): ObservableString  {
        return super<Property>.toObservableString()
    }

    /**
     * nullString is handed to Property's default unchanged.
     */
    override fun toObservableString(nullString: String): ObservableString  {
        return super<Property>.toObservableString(nullString)
    }


}
