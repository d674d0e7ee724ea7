/*
 * Registers JSON adapters on a Moshi builder so that polymorphic events carry a "type" field
 * naming their EventType. Two families share the same five labels: the Event subclasses and the
 * StoredEventBase subclasses. The Parcel factory is added first. A label has to map to a single
 * subclass within each family for reading to pick a unique class.
 */
package ir.dorravo

import com.squareup.moshi.Moshi
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.CustomParcelEvent
import ir.dorravo.messaging.ParcelRevenue
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStartParcelEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SessionStopParcelEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.messaging.SystemParcelEvent
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.StoredEventBase
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

object MessagingMoshiConfigurator : (Moshi.Builder) -> Unit {
    override fun invoke(moshiBuilder: Moshi.Builder) {
        with(moshiBuilder) {
            // Moshi consults factories in the order they were added and before its built-in
            // adapters, so Parcel is resolved by ParcelAdapterFactory.
            add(ParcelAdapterFactory)
            // Each factory is tied to one base class and the label key "type". The same label,
            // such as SESSION_START, is reused in the stored family below, where it resolves to a
            // different subclass.
            val eventFactory = RuntimeJsonAdapterFactory.of(Event::class.java, "type")
            eventFactory.registerSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
            eventFactory.registerSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
            eventFactory.registerSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
            // SystemEvent is labelled METRIX_MESSAGE. Because the label is EventType.toString(),
            // renaming the enum constant changes the serialized value and affects previously
            // written JSON.
            eventFactory.registerSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
            eventFactory.registerSubtype(Revenue::class.java, EventType.REVENUE.toString())
            add(eventFactory)
            val parcelEventFactory = RuntimeJsonAdapterFactory.of(StoredEventBase::class.java, "type")
            parcelEventFactory.registerSubtype(SessionStartParcelEvent::class.java, EventType.SESSION_START.toString())
            parcelEventFactory.registerSubtype(SessionStopParcelEvent::class.java, EventType.SESSION_STOP.toString())
            parcelEventFactory.registerSubtype(CustomParcelEvent::class.java, EventType.CUSTOM.toString())
            parcelEventFactory.registerSubtype(SystemParcelEvent::class.java, EventType.METRIX_MESSAGE.toString())
            parcelEventFactory.registerSubtype(ParcelRevenue::class.java, EventType.REVENUE.toString())
            add(parcelEventFactory)
        }
    }
}
