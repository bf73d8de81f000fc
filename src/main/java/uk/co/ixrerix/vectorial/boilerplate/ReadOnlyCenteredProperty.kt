/*
 * Declares the read-only property type for Centered values, merging ObservableCentered with
 * ReadOnlyProperty<Centered>. Holders can add listeners, compare the value, turn it into an
 * observable string and read it as a delegate. Unlike the writable QuadrilateralType property
 * type, this interface declares no setValue, bind or asReadOnly members of its own.
 * ReadOnlyCenteredPropertyWrapper is the class that implements it by wrapping a CenteredProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ChangeListener
import uk.co.ixrerix.glok.property.InvalidationListener
import uk.co.ixrerix.glok.property.Observable
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.glok.property.boilerplate.ObservableBoolean
import uk.co.ixrerix.glok.property.boilerplate.ObservableString
import uk.co.ixrerix.vectorial.core.shape.Centered
import kotlin.reflect.KProperty

@Suppress("DuplicatedCode")
interface ReadOnlyCenteredProperty : ObservableCentered, ReadOnlyProperty<Centered> {

    /**
     * Every override below only forwards to ReadOnlyProperty's default. The parent is named, since
     * an unqualified super would be ambiguous between the two parent interfaces.
     */
    override fun addChangeListener(lambda: (ObservableValue<Centered>, Centered, Centered) -> Unit): ChangeListener<Centered, ObservableValue<Centered>>  {
        return super<ReadOnlyProperty>.addChangeListener(lambda)
    }

    override fun addListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super<ReadOnlyProperty>.addListener(lambda)
    }

    override fun addWeakChangeListener(lambda: (ObservableValue<Centered>, Centered, Centered) -> Unit): ChangeListener<Centered, ObservableValue<Centered>>  {
        return super<ReadOnlyProperty>.addWeakChangeListener(lambda)
    }

    override fun addWeakListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super<ReadOnlyProperty>.addWeakListener(lambda)
    }

    /**
     * Comparison with a fixed Centered and comparison with another observable Centered are
     * separate overloads, and both need their own forwarding override.
     */
    override fun equalTo(other: Centered): ObservableBoolean  {
        return super<ReadOnlyProperty>.equalTo(other)
    }

    override fun equalTo(other: ObservableValue<Centered>): ObservableBoolean  {
        return super<ReadOnlyProperty>.equalTo(other)
    }

    /**
     * Marked operator, getValue lets this type serve as the delegate of a val declared with by.
     * This interface declares no matching setValue.
     */
    override operator fun getValue(thisRef: Any, kProperty: KProperty<*>): Centered  {
        return super<ReadOnlyProperty>.getValue(thisRef, kProperty)
    }

    override fun isNotNull(): ObservableBoolean  {
        return super<ReadOnlyProperty>.isNotNull()
    }

    override fun isNull(): ObservableBoolean  {
        return super<ReadOnlyProperty>.isNull()
    }

    override fun notEqualTo(other: Centered): ObservableBoolean  {
        return super<ReadOnlyProperty>.notEqualTo(other)
    }

    override fun notEqualTo(other: ObservableValue<Centered>): ObservableBoolean  {
        return super<ReadOnlyProperty>.notEqualTo(other)
    }

    override fun toObservableString(): ObservableString  {
        return super<ReadOnlyProperty>.toObservableString()
    }

    /**
     * nullString is passed to ReadOnlyProperty's default unchanged.
     */
    override fun toObservableString(nullString: String): ObservableString  {
        return super<ReadOnlyProperty>.toObservableString(nullString)
    }


}
