/*
 * Builds and dispatches the SOAP requests of the retailer web service: shop searches by place or
 * coordinate (for one country or a list of countries), shops by id, beacon and nearby geo
 * hotspots, reaching a hotspot, and favourite add/remove notices. Each package-private entry point
 * may first run an id or country-list check from ServiceManager, then builds a RequestProcessor
 * and hands it to executeAsyncRequest together with a label equal to the operation name. Each
 * processor builds the envelope in getSoapEnvelope, maps the reply in processResult and returns
 * the caller's callback from getCallback. The multi-country and by-id searches also copy a country
 * code onto every shop they return.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountriesForShopsRequest;
import com.dratarel.wsmodule.models.RetailerCountryForShopsRequest;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Package-private, so only code in com.dratarel.wsmodule.remote can create it or call its
 * non-private entry points.
 */
class RetailerService extends ServiceManager {

	RetailerService(Context context) {
		// Binds this manager to the RETAILER_SERVICE constant; the SOAP operations below all use
		// the same retailer namespace URI.
		super(context, ServicesConstant.RETAILER_SERVICE);
	}

	/**
	 * Find retailer shops.
	 */
	private void findRetailerShops(String countryAlpha2, Integer retailerCountryId, String zipOrPlace, Metatags metatags, ShopGroups storegroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
		// Single-country text search; it has no id check, unlike the public by-id and geo calls.
		RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor = findRetailerShopsProcessor(countryAlpha2, retailerCountryId, zipOrPlace, metatags, storegroups, limit, offset, callback);
		// The label matches the operation name that findRetailerShopsProcessor writes into the
		// envelope.
		executeAsyncRequest(requestProcessor, "findRetailerShops");
	}

	/**
	 * Find retailer shops by coordinate.
	 */
	private void findRetailerShopsByCoordinateAsync(String countryAlpha2, Integer retailerCountryId, Coordinate coordinate, Metatags metatags, ShopGroups storegroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
		// Uses the single-country overload of findRetailerShopsByCoordinateProcessor, chosen by
		// the String/Integer argument types.
		RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor = findRetailerShopsByCoordinateProcessor(countryAlpha2, retailerCountryId, coordinate, metatags, storegroups, limit, offset, callback);
		// The label matches the findRetailerShopsByCoordinate operation set in the envelope.
		executeAsyncRequest(requestProcessor, "findRetailerShopsByCoordinate");
	}

	/**
	 * Find retailer shops by coordinate.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByCoordinateProcessor(RetailerCountries retailerCountries, final Coordinate coordinate, final Metatags metatags, final ShopGroups storegroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {

		// Copies only the id and alpha-2 code of each country into the request-side list type,
		// because the envelope maps retailerCountries to RetailerCountriesForShopsRequest, not to
		// RetailerCountries.
		RetailerCountriesForShopsRequest retailerCountriesApp = new RetailerCountriesForShopsRequest();

		// A null list leaves the request list empty, and the empty list is still sent as the
		// retailerCountries parameter.
		if (retailerCountries != null) {
			for (int i = 0; i < retailerCountries.size(); i++) {
				RetailerCountryForShopsRequest retailerCountryRequestApp = new RetailerCountryForShopsRequest();
				retailerCountryRequestApp.setCountryAlpha2(retailerCountries.get(i).getCountryAlpha2());
				retailerCountryRequestApp.setId(retailerCountries.get(i).getId());
				retailerCountriesApp.add(retailerCountryRequestApp);
			}
		}

		// Final copies let the anonymous processor read both lists later, when the envelope is
		// built and when the reply is mapped.
		final RetailerCountries finalRetailerCountries = retailerCountries;

		final RetailerCountriesForShopsRequest finalRetailerCountriesApp = retailerCountriesApp;

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Each complex parameter gets a mapping to its model class, so the envelope can
				// serialize these types.
				envelope.addMapping("", "retailerCountries", RetailerCountriesForShopsRequest.class);
				envelope.addMapping("", "coordinate", Coordinate.class);
				envelope.addMapping("", "metatags", Metatags.class);
				envelope.addMapping("", "storegroups", ShopGroups.class);

				// The multi-country operation name differs from the single-country overload, and
				// the reply is read under this name plus the Response suffix.
				o output = new o("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsByCoordinateMultipleCountries");
				envelope.setOutputSoapObject(output);

				// Every parameter is built with the same pattern; only the name string, the type
				// constant and the value change, and parameters are added to output in the order
				// shown.
				n retailerCountries = new n();
				retailerCountries.b = "";
				retailerCountries.a = "retailerCountries";
				retailerCountries.e = n.VECTOR_CLASS;
				// The converted request list goes here, not the caller's RetailerCountries.
				retailerCountries.b(finalRetailerCountriesApp);
				output.a(retailerCountries);

				n coordinateProperty = new n();
				coordinateProperty.b = "";
				coordinateProperty.a = "coordinate";
				coordinateProperty.e = Coordinate.class;
				coordinateProperty.b(coordinate);
				output.a(coordinateProperty);

				n metatagsProperty = new n();
				metatagsProperty.b = "";
				metatagsProperty.a = "metatags";
				metatagsProperty.e = n.VECTOR_CLASS;
				// In this overload a null metatags sends an empty Metatags instead of p.NullSkip,
				// so the element is always present; the single-country overload uses p.NullSkip
				// instead.
				metatagsProperty.b(metatags != null ? metatags : new Metatags());
				output.a(metatagsProperty);

				n storegroupsProperty = new n();
				storegroupsProperty.b = "";
				storegroupsProperty.a = "storegroups";
				storegroupsProperty.e = n.VECTOR_CLASS;
				// Same rule as metatags: a null storegroups sends an empty ShopGroups.
				storegroupsProperty.b(storegroups != null ? storegroups : new ShopGroups());
				output.a(storegroupsProperty);

				n limitProperty = new n();
				limitProperty.b = "";
				limitProperty.a = "limit";
				limitProperty.e = n.INTEGER_CLASS;
				// A null limit sends 25, for example limit null gives 25 and limit 10 gives 10;
				// the single-country coordinate search has no such default.
				limitProperty.b(limit != null ? limit : 25);
				output.a(limitProperty);

				n offsetProperty = new n();
				offsetProperty.b = "";
				offsetProperty.a = "offset";
				offsetProperty.e = n.INTEGER_CLASS;
				// Only offset falls back to p.NullSkip in this overload.
				offsetProperty.b(offset != null ? offset : p.NullSkip);
				output.a(offsetProperty);

				// The same output object is set as the output object and as bodyOut.
				envelope.bodyOut = output;

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The reply is read under the operation name plus Response, then cast to
				// RetailerShops.
				RetailerShops response = (RetailerShops) getResult(RetailerShops.class, result, "findRetailerShopsByCoordinateMultipleCountriesResponse", envelope);
				// Both checks are needed: a null response is returned as null, and without a
				// country list there is no code to copy.
				if ((finalRetailerCountries != null) && response != null) {
					for (int i = 0; i < response.size(); i++) {
						// Each shop gets the alpha-2 code of the first entry in the list; get(0)
						// needs at least one entry, and the public callers run
						// retailerCountriesAreValid before building this processor.
						response.get(i).setCountryAlpha2(finalRetailerCountries.get(0).getCountryAlpha2());
					}
				}
				return response;
			}

			@Override
			public Response<RetailerShops> getCallback() {
				return callback;
			}
		};
	}


	/**
	 * Find retailer shops by coordinate.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByCoordinateProcessor(final String countryAlpha2, final Integer retailerCountryId, final Coordinate coordinate, final Metatags metatags, final ShopGroups storegroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {

		// Single-country coordinate search; unlike the list overload, nothing is converted up
		// front, so all values are captured as the caller passed them.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// No retailerCountries mapping, because this operation takes a plain country code
				// and id.
				envelope.addMapping("", "coordinate", Coordinate.class);
				envelope.addMapping("", "metatags", Metatags.class);
				envelope.addMapping("", "storegroups", ShopGroups.class);

				o output = new o("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsByCoordinate");
				envelope.setOutputSoapObject(output);

				n countryAlpha2Property = new n();
				countryAlpha2Property.b = "";
				countryAlpha2Property.a = "countryAlpha2";
				countryAlpha2Property.e = n.STRING_CLASS;
				// countryAlpha2 is sent as given, with no null fallback.
				countryAlpha2Property.b((Object) countryAlpha2);
				output.a(countryAlpha2Property);

				n retailerCountryIdProperty = new n();
				retailerCountryIdProperty.b = "";
				retailerCountryIdProperty.a = "retailerCountryId";
				retailerCountryIdProperty.e = n.INTEGER_CLASS;
				// retailerCountryId is sent as given, even when null, unlike the optional
				// parameters below.
				retailerCountryIdProperty.b(retailerCountryId);
				output.a(retailerCountryIdProperty);

				n coordinateProperty = new n();
				coordinateProperty.b = "";
				coordinateProperty.a = "coordinate";
				coordinateProperty.e = Coordinate.class;
				coordinateProperty.b(coordinate);
				output.a(coordinateProperty);

				n metatagsProperty = new n();
				metatagsProperty.b = "";
				metatagsProperty.a = "metatags";
				metatagsProperty.e = n.VECTOR_CLASS;
				// Null metatags here becomes p.NullSkip, not an empty Metatags as in the list
				// overload.
				metatagsProperty.b(metatags != null ? (Object) metatags : p.NullSkip);
				output.a(metatagsProperty);

				n storegroupsProperty = new n();
				storegroupsProperty.b = "";
				storegroupsProperty.a = "storegroups";
				storegroupsProperty.e = n.VECTOR_CLASS;
				storegroupsProperty.b(storegroups != null ? (Object) storegroups : p.NullSkip);
				output.a(storegroupsProperty);

				n limitProperty = new n();
				limitProperty.b = "";
				limitProperty.a = "limit";
				limitProperty.e = n.INTEGER_CLASS;
				// No default of 25 here: a null limit becomes p.NullSkip.
				limitProperty.b(limit != null ? limit : p.NullSkip);
				output.a(limitProperty);

				n offsetProperty = new n();
				offsetProperty.b = "";
				offsetProperty.a = "offset";
				offsetProperty.e = n.INTEGER_CLASS;
				offsetProperty.b(offset != null ? offset : p.NullSkip);
				output.a(offsetProperty);

				envelope.bodyOut = output;

				return envelope;
			}

			@Override
			public Response<RetailerShops> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The reply is returned without setting any country code on the shops.
				return getResult(RetailerShops.class, result, "findRetailerShopsByCoordinateResponse", envelope);
			}
		};
	}

	/**
	 * Find retailer shops by id.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByIdProcessor(final String countryAlpha2, final Integer retailerCountryId, final RetailerShopIds retailershopids, final Response<RetailerShops> callback) {

		// The countryAlpha2 argument is used twice: as a request parameter and to stamp every
		// returned shop.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Only the id list needs a class mapping; the two other parameters are simple
				// types.
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				// The operation is getRetailerShopsById, so the reply is read under
				// getRetailerShopsByIdResponse.
				o output = new o("http://retailer.mobile.server.dratarel.com/", "getRetailerShopsById");
				envelope.setOutputSoapObject(output);

				n countryAlpha2Property = new n();
				countryAlpha2Property.b = "";
				countryAlpha2Property.a = "countryAlpha2";
				countryAlpha2Property.e = n.STRING_CLASS;
				countryAlpha2Property.b((Object) countryAlpha2);
				output.a(countryAlpha2Property);

				n retailerCountryIdProperty = new n();
				retailerCountryIdProperty.b = "";
				retailerCountryIdProperty.a = "retailerCountryId";
				retailerCountryIdProperty.e = n.INTEGER_CLASS;
				retailerCountryIdProperty.b(retailerCountryId);
				output.a(retailerCountryIdProperty);

				n retailershopidsProperty = new n();
				retailershopidsProperty.b = "";
				retailershopidsProperty.a = "retailerShopIds";
				retailershopidsProperty.e = n.VECTOR_CLASS;
				// The id list is sent as given; no empty-list or null fallback is applied.
				retailershopidsProperty.b(retailershopids);
				output.a(retailershopidsProperty);

				envelope.bodyOut = output;

				return envelope;
			}

			@Override
			public Response<RetailerShops> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The cast to RetailerShops keeps the result typed for the stamping loop.
				RetailerShops response = (RetailerShops) getResult(RetailerShops.class, result, "getRetailerShopsByIdResponse", envelope);

				if (response != null) {
					for (int i = 0; i < response.size(); i++) {
						// Every shop gets the countryAlpha2 the caller passed, so a null argument
						// writes null onto each shop.
						response.get(i).setCountryAlpha2(countryAlpha2);
					}
				}
				return response;
			}
		};
	}

	/**
	 * Find retailer shops by zip or place.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByZipOrPlaceProcessor(RetailerCountries retailerCountries, final String zipOrPlace, final Metatags metatags, final ShopGroups storegroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {

		// Same conversion as the coordinate list search: id and alpha-2 code per entry into the
		// request-side list; a null input leaves it empty.
		RetailerCountriesForShopsRequest retailerCountriesForShopsRequest = new RetailerCountriesForShopsRequest();

		if (retailerCountries != null) {
			for (int i = 0; i < retailerCountries.size(); i++) {
				RetailerCountryForShopsRequest retailerCountryForShopsRequest = new RetailerCountryForShopsRequest();
				retailerCountryForShopsRequest.setId(retailerCountries.get(i).getId());
				retailerCountryForShopsRequest.setCountryAlpha2(retailerCountries.get(i).getCountryAlpha2());
				retailerCountriesForShopsRequest.add(retailerCountryForShopsRequest);
			}
		}

		// Final copies are read by the anonymous processor later, when it builds the envelope and
		// maps the reply.
		final RetailerCountries finalRetailerCountries = retailerCountries;

		final RetailerCountriesForShopsRequest finalRetailerCountriesForShopsRequest = retailerCountriesForShopsRequest;

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("", "retailerCountries", RetailerCountriesForShopsRequest.class);
				envelope.addMapping("", "metatags", Metatags.class);
				envelope.addMapping("", "storegroups", ShopGroups.class);

				// The operation is findRetailerShopsMultipleCountries, which the reply name in
				// processResult repeats with the Response suffix.
				o output = new o("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsMultipleCountries");
				envelope.setOutputSoapObject(output);

				n retailerCountries = new n();
				retailerCountries.b = "";
				retailerCountries.a = "retailerCountries";
				retailerCountries.e = n.VECTOR_CLASS;
				retailerCountries.b(finalRetailerCountriesForShopsRequest);
				output.a(retailerCountries);

				n zipOrPlaceProperty = new n();
				zipOrPlaceProperty.b = "";
				zipOrPlaceProperty.a = "zipOrPlace";
				zipOrPlaceProperty.e = n.STRING_CLASS;
				// zipOrPlace is sent as given, with no null fallback.
				zipOrPlaceProperty.b((Object) zipOrPlace);
				output.a(zipOrPlaceProperty);

				n metatagsProperty = new n();
				metatagsProperty.b = "";
				metatagsProperty.a = "metatags";
				metatagsProperty.e = n.VECTOR_CLASS;
				// Unlike the coordinate list search, a null metatags or storegroups here becomes
				// p.NullSkip instead of an empty collection.
				metatagsProperty.b(metatags != null ? (Object) metatags : p.NullSkip);
				output.a(metatagsProperty);

				n storegroupsProperty = new n();
				storegroupsProperty.b = "";
				storegroupsProperty.a = "storegroups";
				storegroupsProperty.e = n.VECTOR_CLASS;
				storegroupsProperty.b(storegroups != null ? (Object) storegroups : p.NullSkip);
				output.a(storegroupsProperty);

				n limitProperty = new n();
				limitProperty.b = "";
				limitProperty.a = "limit";
				limitProperty.e = n.INTEGER_CLASS;
				// A null limit sends 25, the same default as the coordinate list search.
				limitProperty.b(limit != null ? limit : 25);
				output.a(limitProperty);

				n offsetProperty = new n();
				offsetProperty.b = "";
				offsetProperty.a = "offset";
				offsetProperty.e = n.INTEGER_CLASS;
				// A null offset becomes p.NullSkip.
				offsetProperty.b(offset != null ? offset : p.NullSkip);
				output.a(offsetProperty);

				envelope.bodyOut = output;

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				RetailerShops response = (RetailerShops) getResult(RetailerShops.class, result, "findRetailerShopsMultipleCountriesResponse", envelope);

				// A null response passes through unchanged; with a non-null country list each shop
				// is stamped with the first entry's alpha-2 code.
				if ((finalRetailerCountries != null) && response != null) {
					for (int i = 0; i < response.size(); i++) {
						response.get(i).setCountryAlpha2(finalRetailerCountries.get(0).getCountryAlpha2());
					}
				}

				return response;
			}

			@Override
			public Response<RetailerShops> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Find retailer shops.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsProcessor(final String countryAlpha2, final Integer retailerCountryId, final String zipOrPlace, final Metatags metatags, final ShopGroups storegroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {

		// Single-country text search; every optional parameter that is null becomes p.NullSkip and
		// the reply is not stamped with a country code.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Only the two collection types need mappings here; the country and place are
				// simple values.
				envelope.addMapping("", "metatags", Metatags.class);
				envelope.addMapping("", "storegroups", ShopGroups.class);

				o output = new o("http://retailer.mobile.server.dratarel.com/", "findRetailerShops");
				envelope.setOutputSoapObject(output);

				n countryAlpha2Property = new n();
				countryAlpha2Property.b = "";
				countryAlpha2Property.a = "countryAlpha2";
				countryAlpha2Property.e = n.STRING_CLASS;
				countryAlpha2Property.b((Object) countryAlpha2);
				output.a(countryAlpha2Property);

				n retailerCountryIdProperty = new n();
				retailerCountryIdProperty.b = "";
				retailerCountryIdProperty.a = "retailerCountryId";
				retailerCountryIdProperty.e = n.INTEGER_CLASS;
				retailerCountryIdProperty.b(retailerCountryId);
				// retailerCountryId is sent as given, even when null.
				output.a(retailerCountryIdProperty);

				n zipOrPlaceProperty = new n();
				zipOrPlaceProperty.b = "";
				zipOrPlaceProperty.a = "zipOrPlace";
				zipOrPlaceProperty.e = n.STRING_CLASS;
				zipOrPlaceProperty.b((Object) zipOrPlace);
				output.a(zipOrPlaceProperty);

				n metatagsProperty = new n();
				metatagsProperty.b = "";
				metatagsProperty.a = "metatags";
				metatagsProperty.e = n.VECTOR_CLASS;
				metatagsProperty.b(metatags != null ? (Object) metatags : p.NullSkip);
				output.a(metatagsProperty);


				n storegroupsProperty = new n();
				storegroupsProperty.b = "";
				storegroupsProperty.a = "storegroups";
				storegroupsProperty.e = n.VECTOR_CLASS;
				storegroupsProperty.b(storegroups != null ? (Object) storegroups : p.NullSkip);
				output.a(storegroupsProperty);

				n limitProperty = new n();
				limitProperty.b = "";
				limitProperty.a = "limit";
				limitProperty.e = n.INTEGER_CLASS;
				// No limit default in this search: null becomes p.NullSkip rather than 25.
				limitProperty.b(limit != null ? limit : p.NullSkip);
				output.a(limitProperty);

				n offsetProperty = new n();
				offsetProperty.b = "";
				offsetProperty.a = "offset";
				offsetProperty.e = n.INTEGER_CLASS;
				offsetProperty.b(offset != null ? offset : p.NullSkip);
				output.a(offsetProperty);

				envelope.bodyOut = output;

				return envelope;
			}

			@Override
			public Response<RetailerShops> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The shops are returned as the service sent them.
				return getResult(RetailerShops.class, result, "findRetailerShopsResponse", envelope);
			}
		};
	}

	/**
	 * Get beacon hotspots.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots> getBeaconHotspotsProcessor(final Response<BeaconHotspots> callback) {

		// Takes no parameters besides the callback, so the envelope carries only the operation.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots>() {

			@Override
			public Response<BeaconHotspots> getCallback() {
				return callback;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Only setOutputSoapObject is called here; this processor does not assign bodyOut
				// itself.
				o output = new o("http://retailer.mobile.server.dratarel.com/", "getBeaconHotspots");
				envelope.setOutputSoapObject(output);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The reply is read under getBeaconHotspotsResponse and cast to BeaconHotspots.
				return (BeaconHotspots) getResult(BeaconHotspots.class, result, "getBeaconHotspotsResponse", envelope);
			}
		};
	}

	/**
	 * Returns near geo hotspots.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots> getNearGeoHotspotsProcessor(final Coordinate coordinate, final Integer retailerSubsidiaryCountryId, final Response<GeoHotspots> callback) {

		// The coordinate is read only inside getSoapEnvelope, so a null coordinate fails when the
		// envelope is built, not when the processor is created.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				o output = new o("http://retailer.mobile.server.dratarel.com/", "getNearGeoHotspots");
				envelope.setOutputSoapObject(output);

				n latitudeProperty = new n();
				latitudeProperty.b = "";
				latitudeProperty.a = "latitude";
				latitudeProperty.e = n.STRING_CLASS;
				// Latitude and longitude are sent as two separate parameters instead of a mapped
				// Coordinate, both with the STRING_CLASS type constant.
				latitudeProperty.b(coordinate.getLatitude());
				output.a(latitudeProperty);

				n longitudeProperty = new n();
				longitudeProperty.b = "";
				longitudeProperty.a = "longitude";
				longitudeProperty.e = n.STRING_CLASS;
				longitudeProperty.b(coordinate.getLongitude());
				output.a(longitudeProperty);

				n retailerSubsidiaryCountryIdProperty = new n();
				retailerSubsidiaryCountryIdProperty.b = "";
				retailerSubsidiaryCountryIdProperty.a = "retailerSubsidiaryCountryId";
				retailerSubsidiaryCountryIdProperty.e = n.INTEGER_CLASS;
				// The id is sent as given; the public caller has already run isValidId on it.
				retailerSubsidiaryCountryIdProperty.b(retailerSubsidiaryCountryId);
				output.a(retailerSubsidiaryCountryIdProperty);

				return envelope;
			}

			@Override
			public Response<GeoHotspots> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// This reply is read under geoHotspots, not under an operation name with the
				// Response suffix.
				return (GeoHotspots) getResult(GeoHotspots.class, result, "geoHotspots", envelope);
			}
		};
	}

	/**
	 * Reach hotspot.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions> reachHotspotProcessor(final Integer hotspotId, final Response<HotspotActions> callback) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// The operation takes one parameter, the hotspot id.
				o output = new o("http://retailer.mobile.server.dratarel.com/", "reachHotspot");
				envelope.setOutputSoapObject(output);

				n hotspotIdProperty = new n();
				hotspotIdProperty.b = "";
				hotspotIdProperty.a = "hotspotId";
				hotspotIdProperty.e = n.INTEGER_CLASS;
				// hotspotId is sent as given; no validation runs before this in reachHotspot.
				hotspotIdProperty.b(hotspotId);
				output.a(hotspotIdProperty);

				return envelope;
			}

			@Override
			public Response<HotspotActions> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The reply is read under hotspotActions and cast to HotspotActions.
				return (HotspotActions) getResult(HotspotActions.class, result, "hotspotActions", envelope);
			}
		};
	}

	/***
	 * Creates request processor for the shopAddedToFavorites procedure.
	 *
	 * @param shopAddedToFavorites ids of retailer shops that were added to favorites
	 * @param callback             callback for hold response
	 * @return                     Request Processor created for procedure
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> shopAddedToFavoritesProcessor(final ShopIds shopAddedToFavorites, final Response<Void> callback) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// The ShopIds object itself is the request body, mapped under the retailer
				// namespace with shopAddedToFavorites as its element name, so no separate
				// parameter wrapper is built.
				envelope.addMapping("http://retailer.mobile.server.dratarel.com/", "shopAddedToFavorites", ShopIds.class);
				envelope.setOutputSoapObject(shopAddedToFavorites);
				envelope.bodyOut = shopAddedToFavorites;

				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The reply carries no data for a Void callback, so every reply maps to a new
				// placeholder object and result is never read.
				return new Object();
			}
		};
	}

	/***
	 * Creates request processor for the shopRemovedFromFavorites procedure.
	 *
	 * @param shopRemovedFromFavorites ids of retailer shops that were removed from favorites
	 * @param callback                 callback for hold response
	 * @return                         Request Processor created for procedure
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> shopRemovedFromFavoritesProcessor(final ShopIds shopRemovedFromFavorites, final Response<Void> callback) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Same scheme as adding favourites, with shopRemovedFromFavorites as the element
				// name for the ShopIds body.
				envelope.addMapping("http://retailer.mobile.server.dratarel.com/", "shopRemovedFromFavorites", ShopIds.class);
				envelope.setOutputSoapObject(shopRemovedFromFavorites);
				envelope.bodyOut = shopRemovedFromFavorites;

				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The placeholder is returned for every reply; the envelope and result are
				// ignored.
				return new Object();
			}
		};
	}

	/**
	 * Implements call to {@link #findRetailerShopsByCoordinateProcessor}.
	 * Used for finding retailer shops by coordinates in multiple countries.
	 *
	 * @param retailerCountries country codes and retailer country ids of hosts where shops are taken from
	 * @param coordinate        specified coordinate (see {@link Coordinate})
	 * @param metatags          mapper with meta-tags (see {@link Metatags})
	 * @param storegroups       restricted groups of shops (see {@link ShopGroups})
	 * @param limit             limit of searched shops
	 * @param offset            Offset in searching shops
	 *                          found shops starts for defined offset.
	 * @param response          Response
	 */
	void findRetailerShopsByCoordinate(RetailerCountries retailerCountries, Coordinate coordinate, Metatags metatags, ShopGroups storegroups, Integer limit, Integer offset, Response<RetailerShops> response) {
		// The request is built and sent only when retailerCountriesAreValid returns true;
		// otherwise this method returns without sending anything.
		if (retailerCountriesAreValid(retailerCountries, response)) {
			// The RetailerCountries argument selects the multi-country overload of
			// findRetailerShopsByCoordinateProcessor.
			RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor = findRetailerShopsByCoordinateProcessor(retailerCountries, coordinate, metatags, storegroups, limit, offset, response);
			// The label matches the multi-country operation name, not the single-country one.
			executeAsyncRequest(requestProcessor, "findRetailerShopsByCoordinateMultipleCountries");
		}

	}

	/**
	 * Implements call to {@link #findRetailerShopsByIdProcessor}.
	 * Call this procedure for getting list of retailer shops.
	 *
	 * @param countryAlpha2     Country alpha_2 code
	 * @param retailerCountryId country id of host where shops are taken from
	 * @param retailerShopIds   retailer shops unique identifications (see {@link RetailerShopIds})
	 * @param callback          callback for hold response
	 */
	void findRetailerShopsById(String countryAlpha2, Integer retailerCountryId, RetailerShopIds retailerShopIds, Response<RetailerShops> callback) {
		// The request is sent only when isValidId accepts retailerCountryId; countryAlpha2 and the
		// id list are not checked here.
		if (isValidId(retailerCountryId, callback)) {
			RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor = findRetailerShopsByIdProcessor(countryAlpha2, retailerCountryId, retailerShopIds, callback);
			executeAsyncRequest(requestProcessor, "getRetailerShopsById");
		}
	}

	/**
	 * Implements call to {@link #findRetailerShopsByZipOrPlaceProcessor}.
	 * Call this procedure for retailer shops searching basing on zip code or place.
	 *
	 * @param retailerCountries country code and retailer country id of host where shops are taken from
	 * @param zipOrPlace        zip of place used in searching
	 * @param metatags          mapper with meta-tags (see {@link Metatags})
	 * @param storegroups       restricted groups of shops (see {@link ShopGroups})
	 * @param limit             limit of searched shops
	 * @param offset            Offset in searching shops
	 *                          found shops starts for defined offset.
	 * @param callback          callback for hold response
	 */
	void findRetailerShopsByZipOrPlace(RetailerCountries retailerCountries, String zipOrPlace, Metatags metatags, ShopGroups storegroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
		// The country list must pass retailerCountriesAreValid before a request is built; the
		// stamping step later reads its first entry.
		if (retailerCountriesAreValid(retailerCountries, callback)) {
			RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor = findRetailerShopsByZipOrPlaceProcessor(retailerCountries, zipOrPlace, metatags, storegroups, limit, offset, callback);
			// The label matches findRetailerShopsMultipleCountries, the operation set in the
			// envelope.
			executeAsyncRequest(requestProcessor, "findRetailerShopsMultipleCountries");
		}
	}


	/**
	 * Implements call to {@link #getBeaconHotspotsProcessor}.
	 * Call this procedure for getting actual list of shop beacons hotspots.
	 *
	 * @param callback callback for hold response
	 */
	void getBeaconHotspots(Response<BeaconHotspots> callback) {
		// Sent without any check, since there are no parameters to validate.
		RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots> requestProcessor = getBeaconHotspotsProcessor(callback);
		executeAsyncRequest(requestProcessor, "getBeaconHotspots");
	}

	/**
	 * Implements call to {@link #getNearGeoHotspotsProcessor}.
	 * Call this procedure for getting near geo hotspots.
	 *
	 * @param coordinate                 coordinates (see {@link Coordinate})
	 * @param retailerSubsidiaryCountryId retailer subsidiary country id
	 * @param callback                   callback for hold response
	 */
	void getNearGeoHotspots(Coordinate coordinate, Integer retailerSubsidiaryCountryId, Response<GeoHotspots> callback) {
		// Only the subsidiary country id is checked; the coordinate is first read when the
		// envelope is built.
		if (isValidId(retailerSubsidiaryCountryId, callback)) {
			RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots> requestProcessor = getNearGeoHotspotsProcessor(coordinate, retailerSubsidiaryCountryId, callback);
			executeAsyncRequest(requestProcessor, "getNearGeoHotspots");
		}
	}

	/**
	 * Implements call to {@link #reachHotspotProcessor}.
	 *
	 * @param hotspotId id of hotspot
	 * @param callback  callback for hold response
	 */
	void reachHotspot(Integer hotspotId, Response<HotspotActions> callback) {
		// No id check runs here, unlike the by-id and geo calls.
		RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions> requestProcessor = reachHotspotProcessor(hotspotId, callback);
		executeAsyncRequest(requestProcessor, "reachHotspot");
	}

	/***
	 * Implements call to {@link #shopAddedToFavoritesProcessor} procedure.
	 *
	 * @param ids       array with id's of retailer shops that added to favorites
	 * @param callback  callback for hold response
	 */
	void shopAddedToFavorites(ShopIds ids, Response<Void> callback) {
		// The ids are passed straight through; the callback receives a placeholder object, not
		// data from the reply.
		RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestProcessor = shopAddedToFavoritesProcessor(ids, callback);
		executeAsyncRequest(requestProcessor, "shopAddedToFavorites");
	}

	/***
	 * Implements call to {@link #shopRemovedFromFavoritesProcessor} procedure.
	 *
	 * @param ids       array with id's of retailer shops that removed from favorites
	 * @param callback  callback for hold response
	 */
	void shopRemovedFromFavorites(ShopIds ids, Response<Void> callback) {
		// Mirrors shopAddedToFavorites, with the removal operation and its own label.
		RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestProcessor = shopRemovedFromFavoritesProcessor(ids, callback);
		executeAsyncRequest(requestProcessor, "shopRemovedFromFavorites");
	}
}
