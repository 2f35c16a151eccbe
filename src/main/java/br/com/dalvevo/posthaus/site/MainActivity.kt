/*
 * Connects a Flutter method channel to native card encryption and to the Dito SDK's init, identify
 * and track calls. configureFlutterEngine installs a handler that dispatches on the method name.
 * Each branch casts its arguments, calls one private helper and replies with a success value. The
 * card branch replies with the encrypted string, the Dito branches echo their own method name, and
 * any other name gets notImplemented. getDitoInit is the only call that runs Dito.init.
 */
package br.com.dalvevo.posthaus.site

import br.com.dito.ditosdk.CustomData
import br.com.dito.ditosdk.Dito
import br.com.dito.ditosdk.Event
import br.com.dito.ditosdk.Identify
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import hashing.Sha1Hasher
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import encryption.CardData
import encryption.CardEncryptor
import java.util.Date

class MainActivity : FlutterActivity() {
    /**
     * The channel name must match the one the Dart side opens, and the method names below are the
     * exact strings compared in handleMethodCall.
     */
    private val channel = "br.com.dbr.flutter"
    private val methodEncryptedCard = "getEncryptedCard"
    private val methodDitoInit = "getDitoInit"
    private val methodDitoIdentify = "getDitoIdentify"
    private val methodDitoEventName = "setDitoEventName"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // The handler runs for every call Dart sends on this channel and passes it on to
        // handleMethodCall.
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            channel
        ).setMethodCallHandler { call, result ->
            handleMethodCall(call, result)
        }
    }

    private fun initDito() {
        Dito.init(this, null)
    }

    /**
     * Each matched branch answers result once and returns, so the trailing notImplemented runs
     * only for unknown method names. Arguments are cast with as, so a missing or mistyped argument
     * throws inside the branch instead of producing an answer.
     */
    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method = call.method
        when (method) {
            methodEncryptedCard -> {
                val cardHolderName = call.argument("cardHolderName") as String
                val cvc = call.argument("cvc") as String
                val expiryMonth = call.argument("expiryMonth") as String
                val expiryYear = call.argument("expiryYear") as String
                val number = call.argument("number") as String
                val encryptionKey = call.argument("encryptionKey") as String
                // Dart can deliver the timestamp as either an Integer or a Long, so it is read as
                // Number and widened with toLong.
                val deliveryDate = call.argument("deliveryDate") as Number

                val ret = encryptCard(
                    cardHolderName,
                    cvc,
                    expiryMonth,
                    expiryYear,
                    number,
                    encryptionKey,
                    deliveryDate.toLong()
                )

                result.success(ret)
                return
            }

            methodDitoInit -> {
                initDito()

                // The Dito branches reply with their own method name as a plain acknowledgement.
                result.success(methodDitoInit)
                return
            }

            methodDitoIdentify -> {
                val name = call.argument("name") as String
                val email = call.argument("email") as String
                val location = call.argument("location") as String
                val birthday = call.argument("birthday") as String
                val phone = call.argument("phone") as String
                val address = call.argument("address") as String
                val neighborhood = call.argument("neighborhood") as String
                val state = call.argument("state") as String
                val optinNewsletter = call.argument("optinNewsletter") as String

                identifyUser(
                    name,
                    email,
                    location,
                    birthday,
                    phone,
                    address,
                    neighborhood,
                    state,
                    optinNewsletter
                )

                result.success(methodDitoIdentify)
                return
            }

            methodDitoEventName -> {
                val eventName = call.argument("eventName") as String
                val data = call.argument("data") as Map<String, Any>

                trackEvent(eventName, data)

                result.success(methodDitoEventName)
                return
            }
        }

        result.notImplemented()
    }

    /**
     * Builds the Dito profile. The phone, address, neighborhood, state and newsletter opt-in go
     * into CustomData under the keys shown. The SHA-1 hash of the email becomes the Identify id,
     * while the plain email is also set as a field.
     */
    private fun identifyUser(
        name: String,
        email: String,
        location: String,
        birthday: String,
        phone: String,
        address: String,
        neighborhood: String,
        state: String,
        optinNewsletter: String
    ) {
        val data = CustomData()
        data.add("telefone", phone)
        data.add("endereco", address)
        data.add("bairro", neighborhood)
        data.add("uf", state)
        data.add("optin_newsletter", optinNewsletter)

        val hashedEmail = Sha1Hasher.hash(email)
        val identify = Identify(hashedEmail)

        identify.name = name
        identify.birthday = birthday
        identify.email = email
        identify.location = location
        identify.data = data
        Dito.identify(identify, null)
    }

    private fun encryptCard(
        cardHolderName: String,
        cvc: String,
        expiryMonth: String,
        expiryYear: String,
        number: String,
        encryptionKey: String,
        deliveryDate: Long
    ): String {
        // The long is read as milliseconds since the epoch, as java.util.Date defines it, and
        // becomes the card's generationDate.
        val deliveryDate = Date(deliveryDate)

        val card = CardData(
            cardNumber = number,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            securityCode = cvc,
            holderName = cardHolderName,
            generationDate = deliveryDate,
        )

        // The string CardEncryptor returns for this card and key is passed straight back to Dart.
        return CardEncryptor.encrypt(card, encryptionKey)
    }

    private fun trackEvent(eventName: String, map: Map<String, Any>) {
        val data = CustomData()

        // Every entry of the Dart map is copied into the params, so keys and values arrive as Dart
        // sent them.
        data.params.putAll(map)

        val event = Event(eventName)

        event.data = data
        Dito.track(event)
    }
}
