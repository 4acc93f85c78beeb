/*
 * Parses VAST XML with the JDK DOM parser and maps its Ad elements into the ad data types. parse
 * checks the root and reads each Ad through readAd, which calls readLinear and readCompanion for
 * each creative. For a Wrapper ad, parse fetches the tag URI and calls itself with a copied
 * context. The context is shared state: parse writes its uniqueId for each ad, and the
 * tracking-event parser receives it too. Every failure surfaces as a VastException with a VAST
 * code.
 */
package vast

import app.ads.AdVerification
import app.ads.BestCompanionResource
import app.ads.CompanionAd
import app.ads.CompanionClickTracking
import app.ads.HtmlResource
import app.ads.IFrameResource
import app.ads.LinearCreative
import app.ads.MediaFormat2
import app.ads.StaticResource
import app.ads.TrackingEvent
import app.ads.Vast
import app.ads.VastParsingContext
import app.ads.VastResponse
import app.ads.VideoClicks
import app.device.AppHelpers
import com.bumptech.glide.e_2
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Reads a VAST document into a [VastResponse]. A Wrapper ad is followed through the context's
 * fetcher, at most maxWrapperDepth deep and never to a URI already visited; the wrappers' tracking
 * events and verifications are gathered on the way.
 */
object VastParser {
    /**
     * Fails by throwing rather than returning an empty response. Code 303 covers blank text, no
     * Ad, or no InLine ad. Code 100 covers XML that does not parse. Code 101 covers a wrong root
     * or a Wrapper without a tag URI. Code 302 covers the depth limit or a loop.
     */
    internal suspend fun parse(xml: String, context: VastParsingContext): VastResponse {
        if (xml.isBlank()) {
            throw VastException("Received empty VAST response.", 303)
        }
        // Any exception from the parser is rewrapped as code 100, carrying the parser's message.
        val root = try {
            DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } } // no external entity is read
                .parse(InputSource(StringReader(xml))).documentElement
        } catch (e: Exception) {
            throw VastException("VAST is not valid XML: ${e.message}", 100)
        }
        if (root.nodeName != "VAST") {
            throw VastException("Root element is ${root.nodeName}, not VAST", 101)
        }
        val adElements = children(root, "Ad")
        if (adElements.isEmpty()) {
            throw VastException("VAST response has no ads.", 303)
        }
        val ads = ArrayList<Vast>()
        // Both lists start as copies of what the outer wrappers passed in, so the returned
        // response also carries the ancestors' events and verifications.
        val tracking = ArrayList(context.aggregatedTrackingEvents)
        val verifications = ArrayList(context.aggregatedAdVerifications)
        for (ad in adElements) {
            val wrapper = child(ad, "Wrapper")
            // An Ad with neither Wrapper nor InLine is skipped; an Ad with both is read as a
            // Wrapper.
            val body = wrapper ?: child(ad, "InLine") ?: continue
            // Set on the shared context before readAd passes that context on; each later Ad
            // overwrites it.
            context.uniqueId = e_2.j(ad, "id")
            val vast = readAd(ad, body, context, wrapper != null)
            if (wrapper == null) {
                ads.add(vast)
                // An InLine ad's verifications are added here. A Wrapper's verifications go into
                // the copied context instead and come back through the inner response.
                verifications.addAll(readVerifications(body, context))
                continue
            }
            val uri = vast.wrapperUri ?: throw VastException("Wrapper without VASTAdTagURI", 101)
            // For example, with maxWrapperDepth 3, a wrapper read while currentDepth is 3 throws
            // 302 before anything is fetched.
            if (context.currentDepth >= context.maxWrapperDepth) {
                throw VastException("Wrapper limit of ${context.maxWrapperDepth} reached", 302)
            }
            // Each URI followed is added to visitedWrapperUris, so a repeated tag URI in the chain
            // throws 302 before it is fetched a second time.
            if (uri in context.visitedWrapperUris) {
                throw VastException("Wrapper loop at $uri", 302)
            }
            // The wrapper's linear tracking events were kept in the context as they were read.
            val wrapperTracking = vast.impressions.map { TrackingEvent("impression", it, adId = vast.id) } + context.trackingEvents
            // If the fetch fails, getOrThrow rethrows its error. The inner call gets the depth
            // plus one, and the outer aggregates plus this wrapper's impressions, tracking events
            // and verifications.
            val inner = parse(
                context.vastFetcher.fetchVast(uri).getOrThrow(),
                context.copy(
                    currentDepth = context.currentDepth + 1,
                    visitedWrapperUris = context.visitedWrapperUris + uri,
                    aggregatedTrackingEvents = context.aggregatedTrackingEvents + wrapperTracking,
                    aggregatedAdVerifications = context.aggregatedAdVerifications + readVerifications(body, context),
                ),
            )
            // Only the inner document's ads are kept; the wrapper's own Vast is never added to
            // ads.
            ads.addAll(inner.ads)
            // The inner results begin with what this document was given; the rest is new.
            tracking.addAll(inner.aggregatedTrackingEvents.drop(context.aggregatedTrackingEvents.size))
            // For example, if this document was given 2 verifications and the inner response holds
            // 5, the last 3 are added.
            verifications.addAll(inner.aggregatedAdVerifications.drop(context.aggregatedAdVerifications.size))
        }
        // Reached only when every Ad lacked both Wrapper and InLine, because an inner parse that
        // finds no ads has already thrown.
        if (ads.isEmpty()) {
            throw VastException("No InLine ad in the VAST response.", 303)
        }
        return VastResponse(e_2.j(root, "version"), ads, tracking, verifications)
    }

    /**
     * Keeps the first Linear found across all creatives, and every companion of every creative.
     */
    private fun readAd(ad: Element, body: Element, context: VastParsingContext, isWrapper: Boolean): Vast {
        val creatives = child(body, "Creatives")?.let { children(it, "Creative") } ?: emptyList()
        var linear: LinearCreative? = null
        val companions = ArrayList<CompanionAd>()
        for (creative in creatives) {
            val creativeId = e_2.j(creative, "id")
            // Once a Linear is kept, later Linear elements are not read at all.
            child(creative, "Linear")?.let { if (linear == null) linear = readLinear(it, creativeId, context, isWrapper) }
            child(creative, "CompanionAds")?.let { companions.addAll(children(it, "Companion").map { c -> readCompanion(c, context) }) }
        }
        return Vast(
            e_2.j(ad, "id"),
            e_2.j(ad, "sequence")?.toIntOrNull(),
            child(body, "AdSystem")?.textContent?.trim(),
            child(body, "AdTitle")?.textContent?.trim(),
            e_2.D(body, "Impression"),
            e_2.D(body, "Error"),
            linear,
            companions,
            isWrapper,
            e_2.D(body, "VASTAdTagURI").firstOrNull(),
        )
    }

    private fun readLinear(linear: Element, creativeId: String?, context: VastParsingContext, isWrapper: Boolean): LinearCreative {
        // MediaFile entries with missing or blank text are dropped. Width, height and bitrate
        // become null when they are not numeric; for example, a width of 640px gives null.
        val mediaFiles = child(linear, "MediaFiles")?.let { children(it, "MediaFile") }?.mapNotNull { file ->
            file.textContent?.trim()?.takeIf { it.isNotEmpty() }?.let { url ->
                MediaFormat2(url, e_2.j(file, "width")?.toIntOrNull(), e_2.j(file, "height")?.toIntOrNull(), e_2.j(file, "bitrate")?.toDoubleOrNull())
            }
        } ?: emptyList()
        // Null when the element has no VideoClicks child, rather than an empty VideoClicks.
        val clicks = child(linear, "VideoClicks")?.let { VideoClicks(e_2.D(it, "ClickThrough").firstOrNull(), e_2.D(it, "ClickTracking")) }
        return LinearCreative(
            creativeId,
            e_2.D(linear, "Duration").firstOrNull(),
            e_2.j(linear, "skipoffset"),
            mediaFiles,
            child(linear, "TrackingEvents")?.let { AppHelpers.parseTrackingEvents(it, context, isWrapper) } ?: emptyList(),
            clicks,
        )
    }

    private fun readCompanion(companion: Element, context: VastParsingContext): CompanionAd {
        val statics = children(companion, "StaticResource").map { StaticResource(e_2.j(it, "creativeType"), it.textContent?.trim()) }
        val iframes = e_2.D(companion, "IFrameResource").map(::IFrameResource)
        val htmls = e_2.D(companion, "HTMLResource").map(::HtmlResource)
        // The best resource prefers the first static, then the first iframe, then the first HTML
        // resource, and is null when there are none; all resources of each kind are still kept.
        val best = (statics.firstOrNull() ?: iframes.firstOrNull() ?: htmls.firstOrNull())?.let(::BestCompanionResource)
        // Numeric attributes that do not parse become null, click-tracking entries with blank text
        // are dropped, and companion tracking events are read as non-wrapper.
        return CompanionAd(
            e_2.j(companion, "id"),
            e_2.j(companion, "width")?.toIntOrNull(),
            e_2.j(companion, "height")?.toIntOrNull(),
            e_2.j(companion, "assetWidth")?.toIntOrNull(),
            e_2.j(companion, "assetHeight")?.toIntOrNull(),
            e_2.j(companion, "expandedWidth")?.toIntOrNull(),
            e_2.j(companion, "expandedHeight")?.toIntOrNull(),
            e_2.j(companion, "apiFramework"),
            e_2.j(companion, "adSlotID"),
            e_2.j(companion, "pxratio"),
            e_2.D(companion, "AltText").firstOrNull(),
            e_2.D(companion, "AdParameters").firstOrNull(),
            ArrayList(statics),
            ArrayList(iframes),
            ArrayList(htmls),
            child(companion, "TrackingEvents")?.let { AppHelpers.parseTrackingEvents(it, context, false) } ?: emptyList(),
            e_2.D(companion, "CompanionClickThrough").firstOrNull(),
            children(companion, "CompanionClickTracking").mapNotNull { c -> c.textContent?.trim()?.takeIf { it.isNotEmpty() }?.let { CompanionClickTracking(e_2.j(c, "id"), it) } },
            best,
        )
    }

    /** VAST 4's AdVerifications, or the older Extension of type AdVerifications. */
    private fun readVerifications(body: Element, context: VastParsingContext): List<AdVerification> {
        // Both sources are combined: a body holding VAST 4 AdVerifications and also an
        // AdVerifications extension yields the Verification entries of both.
        val holders = listOfNotNull(child(body, "AdVerifications")) +
            (child(body, "Extensions")?.let { children(it, "Extension") }?.filter { e_2.j(it, "type") == "AdVerifications" }
                ?.mapNotNull { child(it, "AdVerifications") } ?: emptyList())
        return holders.flatMap { children(it, "Verification") }.map { verification ->
            AdVerification(
                e_2.j(verification, "vendor"),
                e_2.D(verification, "JavaScriptResource"),
                e_2.D(verification, "VerificationParameters").firstOrNull(),
                child(verification, "TrackingEvents")?.let { AppHelpers.parseTrackingEvents(it, context, false) } ?: emptyList(),
            )
        }
    }

    /**
     * Only direct child elements match, compared by exact node name and kept in document order.
     * Because the factory is not namespace-aware, a prefixed name such as vast:Ad would not match.
     */
    private fun children(element: Element, name: String): List<Element> {
        val list = ArrayList<Element>()
        val nodes = element.childNodes
        for (i in 0 until nodes.length) {
            val node = nodes.item(i)
            if (node is Element && node.nodeName == name) list.add(node)
        }
        return list
    }

    private fun child(element: Element, name: String): Element? = children(element, name).firstOrNull()
}
