// Stand-in for the SDK's instance facade (helper.PremiumHelperDelegate): the same delegate as ab.PremiumHelperDelegate.
package helper

class PremiumHelperDelegate : ab.PremiumHelperDelegate()
